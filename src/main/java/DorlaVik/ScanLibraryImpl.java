package DorlaVik;

import Sct_SctApi.Scan;
import Sct_SctApi.Setting;

/**
*
* The library of standard scans. Each scan steps one variable through its points and holds the
* variables of its settings for the whole scan.
*
*/

public class ScanLibraryImpl extends ScanLibraryPOA
{
    /* the standard number of triggers at each point */
    static final int NHITS = 200;

    /* a new scan of variable from first to last inclusive, in steps of step */
    static Scan scan( short variable, double first, double last, double step, int nTrigs, Setting[] settings )
    {
        double[] points = new double[(int) ( ( last - first ) / step ) + 1];
        for( int i = 0; i < points.length; i++ )
            points[i] = first + i * step;
        return new Scan( 0, 0, variable, points, nTrigs, settings );
    }

    public Scan thresholdScan( int nhits )
    {
        return scan( Sct_SctApi.THRESHOLD.value, 0, 400, 5, nhits, new Setting[0] );
    }

    public Scan thresholdScanfC( int nhits, double setFC )
    {
        return scan( Sct_SctApi.THRESHOLD.value, 0, 400, 5, nhits,
                     new Setting[] { new Setting( Sct_SctApi.CHARGE.value, setFC ) } );
    }

    public Scan strobeDelayScan( int nhits )
    {
        return scan( Sct_SctApi.STROBE_DELAY.value, 0, 63, 1, nhits, new Setting[0] );
    }

    public Scan nmaskScan( int nmask )
    {
        return scan( Sct_SctApi.THRESHOLD.value, 0, 400, 5, NHITS,
                     new Setting[] { new Setting( Sct_SctApi.NMASK.value, nmask ) } );
    }

    public Scan tokenScan()
    {
        return scan( Sct_SctApi.STROBE_DELAY.value, 0, 63, 1, NHITS,
                     new Setting[] { new Setting( Sct_SctApi.NMASK.value, 0 ),
                                     new Setting( Sct_SctApi.TOKEN.value, 1 ) } );
    }
}
