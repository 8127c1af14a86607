package DorlaVik;

/**
*
* The interface to a Test.
*
*/

public interface TestRequestOperations
{
    /**
	* A rather complex test includes a series of scans determined upon runtime
	*
	* ignored: the RunDetails as returned so far by Sct_SctApi
	*
	* returns: the name of the test
	* returns: returns the test variable e.g. TestPoints::e_threshold (as SctApi::Variable)
	* returns: the estimated upper limit on the number of scans in this test
	* returns: the points that will be visited in the test, e.g. threshold values
	*
	*/
    void startTest( Sct_SctApi.SctApi api,
                    org.omg.CORBA.StringHolder testName,
                    org.omg.CORBA.ShortHolder testVariable,
                    org.omg.CORBA.IntHolder nScans,
                    DorlaVik.TestPointsHolder testPoints );

    /**
	* returns the current scan to be run
	* the internal state must have been set with previous results
	* returns:  the scan request which may be handled by owner or by the CalibrationController
	*
	*/
    Sct_SctApi.Scan getNextScan( int runNumber );

    /**
	* asks if the test will use feedback to the Scan FE settings
	* returns:  true if getNextScan will use a feedback object
	*
	*/
    boolean canFeedback();

    /**
	* called at the end of the test to release scans and/or allocated
	* feedback objects
	*
	*/
    void endTest();
};
