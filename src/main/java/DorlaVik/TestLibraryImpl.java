/*
 * Hands out the standard tests. Each public method pairs a test variable and its points with a
 * base scan, and test wraps them in a new TestRequestImpl activated in the ORB. Because every call
 * activates a new servant, each caller gets its own point counter, and endTest later deactivates
 * that servant.
 */
package DorlaVik;

import Sct_SctApi.Scan;

/**
*
* The library of standard tests. Each call hands out a new test, activated in the ORB.
*
*/

public class TestLibraryImpl extends TestLibraryPOA
{
    private final org.omg.CORBA.ORB orb;
    private final ScanLibraryImpl   scans;

    public TestLibraryImpl( org.omg.CORBA.ORB orb, ScanLibraryImpl scans )
    {
        this.orb = orb;
        this.scans = scans;
    }

    private TestRequest test( String name, short variable, double[] points, Scan scan )
    {
        return new TestRequestImpl( name, variable, points, scan )._this( orb );
    }

    public TestRequest responseCurve()
    {
        return test( "ResponseCurve", Sct_SctApi.CHARGE.value,
                     new double[] { 0.5, 0.75, 1, 1.25, 1.5, 2, 3, 4, 6, 8 },
                     scans.thresholdScan( ScanLibraryImpl.NHITS ) );
    }

    public TestRequest threePointGain()
    {
        return test( "ThreePointGain", Sct_SctApi.CHARGE.value, new double[] { 1.5, 2, 2.5 },
                     scans.thresholdScan( ScanLibraryImpl.NHITS ) );
    }

    public TestRequest strobeDelay()
    {
        return test( "StrobeDelay", Sct_SctApi.CHARGE.value, new double[] { 4 },
                     scans.strobeDelayScan( ScanLibraryImpl.NHITS ) );
    }

    public TestRequest noiseOccupancy()
    {
        return test( "NoiseOccupancy", Sct_SctApi.CHARGE.value, new double[] { 0 },
                     scans.thresholdScan( ScanLibraryImpl.NHITS ) );
    }

    public TestRequest pipeline()
    {
        // PipeLine builds its scan here rather than in the scan library: the trigger delay steps
        // from 0 to 131 by 1, giving 132 points, with the mask set to 0 and then 128.
        return test( "PipeLine", Sct_SctApi.NMASK.value, new double[] { 0, 128 },
                     ScanLibraryImpl.scan( Sct_SctApi.TRIGGER_DELAY.value, 0, 131, 1, ScanLibraryImpl.NHITS,
                                           new Sct_SctApi.Setting[0] ) );
    }

    public TestRequest fullBypass()
    {
        // Six supply points, each running the token scan, so FullBypass adds 6 scans; its points
        // go downward.
        return test( "FullBypass", Sct_SctApi.VDD.value, new double[] { 4.0, 3.9, 3.8, 3.7, 3.6, 3.5 },
                     scans.tokenScan() );
    }

    public TestRequest trimRange()
    {
        return test( "TrimRange", Sct_SctApi.TRIM_RANGE.value, new double[] { 0, 1, 2, 3 },
                     scans.thresholdScanfC( ScanLibraryImpl.NHITS, 1.0 ) );
    }

    public TestRequest timeWalk()
    {
        return test( "TimeWalk", Sct_SctApi.CHARGE.value,
                     new double[] { 1.25, 1.5, 1.75, 2, 3, 4, 5, 6, 8, 10 },
                     scans.strobeDelayScan( ScanLibraryImpl.NHITS ) );
    }

    public TestRequest nmask()
    {
        // Nine mask points from 0 to 128 in steps of 16, each a full threshold scan of 81 points.
        return test( "NMask", Sct_SctApi.NMASK.value, new double[] { 0, 16, 32, 48, 64, 80, 96, 112, 128 },
                     scans.thresholdScan( ScanLibraryImpl.NHITS ) );
    }
}
