package DorlaVik;

/**
*
* Library of Standard Scans
*
*/

public interface ScanLibraryOperations
{
    /* Comis with a vcal output after calibration */
    Sct_SctApi.Scan thresholdScan( int nhits );

    /* Compis in fC, with threshold setFC */
    Sct_SctApi.Scan thresholdScanfC( int nhits, double setFC );

    /* comis with TFP changing to get pulse centered */
    Sct_SctApi.Scan strobeDelayScan( int nhits );

    /* Same as thPassStandard but with actual nMask value */
    Sct_SctApi.Scan nmaskScan( int nmask );

    /* Uses noMask and token and Optimizes strobe delay */
    Sct_SctApi.Scan tokenScan();
}
