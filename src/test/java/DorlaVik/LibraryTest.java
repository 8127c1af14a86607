/*
 * Tests the scan and test libraries through CORBA references on one ORB, which is shared by all
 * tests, created before the first and shut down after the last. It checks the shape of the
 * standard scans and walks one test request through startTest, its scans and endTest.
 */
package DorlaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POAHelper;

import Sct_SctApi.Scan;

/* The scan and test libraries, called through their CORBA references. */
public class LibraryTest
{
    static ORB orb;
    static ScanLibraryImpl scans;

    @BeforeAll
    static void startOrb() throws Exception
    {
        orb = ORB.init( new String[0], null );
        POAHelper.narrow( orb.resolve_initial_references( "RootPOA" ) ).the_POAManager().activate();
        scans = new ScanLibraryImpl();
    }

    @AfterAll
    static void stopOrb()
    {
        orb.shutdown( true );
    }

    @Test
    public void scanLibraryMakesStandardScans()
    {
        // _this activates the shared servant implicitly on the root POA and returns its reference.
        ScanLibrary library = scans._this( orb );

        // 0 to 400 in steps of 5 gives (400 − 0) / 5 + 1 = 81 points, the last at index 80.
        Scan threshold = library.thresholdScan( 50 );
        assertEquals( Sct_SctApi.THRESHOLD.value, threshold.variable );
        assertEquals( 81, threshold.points.length );
        assertEquals( 0, threshold.points[0] );
        assertEquals( 400, threshold.points[80] );
        assertEquals( 50, threshold.nTrigs );
        assertEquals( 0, threshold.settings.length );

        // The token scan steps the strobe delay from 0 to 63 by 1, giving 64 points, with the mask
        // and token settings in that order.
        Scan token = library.tokenScan();
        assertEquals( Sct_SctApi.STROBE_DELAY.value, token.variable );
        assertEquals( 64, token.points.length );
        assertEquals( 63, token.points[63] );
        assertEquals( ScanLibraryImpl.NHITS, token.nTrigs );
        assertEquals( 2, token.settings.length );
        assertEquals( Sct_SctApi.NMASK.value, token.settings[0].variable );
        assertEquals( 0, token.settings[0].value );
        assertEquals( Sct_SctApi.TOKEN.value, token.settings[1].variable );
        assertEquals( 1, token.settings[1].value );
    }

    @Test
    public void testRunsThroughItsPointsThenIsReleased()
    {
        TestLibrary library = new TestLibraryImpl( orb, scans )._this( orb );
        TestRequest test = library.trimRange();

        StringHolder name = new StringHolder();
        ShortHolder variable = new ShortHolder();
        IntHolder nScans = new IntHolder();
        TestPointsHolder points = new TestPointsHolder();
        // null is passed for the api, which TestRequestImpl never reads.
        test.startTest( null, name, variable, nScans, points );
        assertEquals( "TrimRange", name.value );
        assertEquals( Sct_SctApi.TRIM_RANGE.value, variable.value );
        assertEquals( 4, nScans.value );
        assertArrayEquals( new double[] { 0, 1, 2, 3 }, points.value );
        assertFalse( test.canFeedback() );

        for( int i = 0; i < nScans.value; i++ )
        {
            // Run number 17 is copied into each scan, and the points are taken in order, one per
            // call.
            Scan scan = test.getNextScan( 17 );
            assertEquals( 17, scan.runNumber );
            assertEquals( Sct_SctApi.THRESHOLD.value, scan.variable );
            // the scan's own setting, then the test variable at this point
            assertEquals( 2, scan.settings.length );
            assertEquals( Sct_SctApi.CHARGE.value, scan.settings[0].variable );
            assertEquals( 1.0, scan.settings[0].value );
            assertEquals( Sct_SctApi.TRIM_RANGE.value, scan.settings[1].variable );
            assertEquals( points.value[i], scan.settings[1].value );
        }

        // Once endTest has deactivated the servant, any call on the reference raises
        // OBJECT_NOT_EXIST.
        test.endTest();
        assertThrows( org.omg.CORBA.OBJECT_NOT_EXIST.class, () -> test.canFeedback() );
    }
}
