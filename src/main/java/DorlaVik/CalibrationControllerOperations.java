package DorlaVik;

import DorlaVik.CalibrationControllerPackage.UpdateOption;

import Sct_SctApi.Scan;

/**
*
* The top level interface.
*
*/

public interface CalibrationControllerOperations
    extends ipc.freeableOperations
{
    /* return the object allowing access to the scan library */
    ScanLibrary getScanLibrary();

    /* return the object allowing access to the test library */
    TestLibrary getTestLibrary();

    /* return the object allowing access to the sequence library */
    SequenceLibrary getSequenceLibrary();

    /* perform the single scan requested, must come from one of the other libraries */
    void doScan( Scan request );

    /* do the test requested, must come from one of the other libraries */
    void doTest( TestRequest request );

    /* do the sequence requested, must come from one of the other libraries */
    void doSequence( SequenceRequest request );

    /* abort the current Test or Sequence */
    void abort();

    /* set the IS publishing option */
    void setUpdateOption( UpdateOption option );

    /* find scan run and scanNumber */
    Sct_SctApi.Scan getScan( int run_number, int scanNumber );
}
