/*
 * Tests the controller end to end. Before each test it starts a fresh ORB, an SctApiServer for run
 * 5 and a repository in a temporary folder, and it shuts the ORB down afterwards. The tests call
 * the controller through its reference and check the scan counter, getScan and the records read
 * back.
 */
package DorlaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

import DorlaVik.CalibrationControllerPackage.UpdateOption;
import Sct_SctApi.Scan;
import Sct_SctApi.SctApiServer;

/* The controller's jobs, called through its CORBA reference, on the SctApi stand-in. */
public class ControllerTest
{
    @TempDir
    Path dir;

    ORB orb;
    SctApiServer sctApi;
    is.Repository repository;
    CalibrationController controller;

    @BeforeEach
    void startController() throws Exception
    {
        orb = ORB.init( new String[0], null );
        POAHelper.narrow( orb.resolve_initial_references( "RootPOA" ) ).the_POAManager().activate();
        // Run 5 is the run number that every check below expects.
        sctApi = new SctApiServer( 5 );
        repository = new is.Repository( dir.toString() );
        controller = new CalibrationControllerImpl( orb, sctApi._this( orb ), repository )._this( orb );
    }

    @AfterEach
    void stopOrb()
    {
        orb.shutdown( true );
    }

    @Test
    public void doneScanIsFoundByItsNumbers()
    {
        // The first scan takes scan number 0, and 0 to 400 in steps of 5 gives 81 points. The
        // counter then stands at 1, so 5.1 is not found.
        controller.doScan( controller.getScanLibrary().nmaskScan( 32 ) );

        Scan scan = controller.getScan( 5, 0 );
        assertEquals( 5, scan.runNumber );
        assertEquals( 0, scan.scanNumber );
        assertEquals( 81, scan.points.length );
        assertEquals( Sct_SctApi.NMASK.value, scan.settings[0].variable );
        assertEquals( 1, sctApi.getScanNumber() );
        assertThrows( org.omg.CORBA.BAD_PARAM.class, () -> controller.getScan( 5, 1 ) );
    }

    @Test
    public void testIsRunAndPosted()
    {
        // One scan first, so the test starts at scan number 1 and its three scans are 5.1 to 5.3,
        // each with the charge set to its point.
        controller.doScan( controller.getScanLibrary().tokenScan() );
        controller.doTest( controller.getTestLibrary().threePointGain() );

        TestData data = new TestData();
        repository.read( CalibrationControllerImpl.TEST_DATA, data );
        assertEquals( "ThreePointGain", data.testName );
        assertEquals( TestData.COMPLETED, data.status );
        assertEquals( 5, data.runNumber );
        assertEquals( 1, data.startScanNumber );
        assertEquals( 3, data.nScans );
        assertEquals( Sct_SctApi.CHARGE.value, data.testVariable );
        assertArrayEquals( new double[] { 1.5, 2, 2.5 }, data.testPoints );
        for( int i = 0; i < 3; i++ )
        {
            Scan scan = controller.getScan( 5, 1 + i );
            assertEquals( Sct_SctApi.CHARGE.value, scan.settings[0].variable );
            assertEquals( data.testPoints[i], scan.settings[0].value );
        }
    }

    @Test
    public void updateNeverPostsNothing()
    {
        // Under NEVER the test still runs its one scan, but no record file appears.
        controller.setUpdateOption( UpdateOption.NEVER );
        controller.doTest( controller.getTestLibrary().strobeDelay() );

        assertEquals( 1, sctApi.getScanNumber() );
        assertFalse( Files.exists( dir.resolve( CalibrationControllerImpl.TEST_DATA ) ) );
    }

    @Test
    public void sequenceRunsItsTestsInOrder()
    {
        controller.doSequence( controller.getSequenceLibrary().characterisation() );

        SequenceData data = new SequenceData();
        repository.read( CalibrationControllerImpl.SEQUENCE_DATA, data );
        assertEquals( "Characterisation", data.sequenceName );
        assertEquals( SequenceData.COMPLETED, data.status );
        assertEquals( 9, data.nTests );
        assertArrayEquals( new String[] { "PipeLine", "FullBypass", "NMask", "StrobeDelay", "TrimRange",
                                          "ThreePointGain", "ResponseCurve", "NoiseOccupancy", "TimeWalk" },
                           data.testNames );
        // The scan count is the sum of the tests' points in run order: 2, 6, 9, 1, 4, 3, 10, 1 and
        // 10 make 46.
        assertEquals( 2 + 6 + 9 + 1 + 4 + 3 + 10 + 1 + 10, sctApi.getScanNumber() );
    }

    @Test
    public void abortStopsTheSequence() throws Exception
    {
        Thread running = new Thread( () -> controller.doSequence( controller.getSequenceLibrary().characterisation() ) );
        running.start();
        // Polls until the SctApi counts a scan, so the sequence is running when abort arrives;
        // abort takes no lock, so it gets through while doSequence holds the lock.
        while( sctApi.getScanNumber() == 0 )
            Thread.sleep( 10 );
        controller.abort();
        running.join( 10000 );
        assertFalse( running.isAlive() );

        SequenceData sequence = new SequenceData();
        repository.read( CalibrationControllerImpl.SEQUENCE_DATA, sequence );
        assertEquals( SequenceData.ABORTED, sequence.status );
        // Fewer than nine names show that the sequence stopped early, and the last test record
        // must also read ABORTED.
        assertTrue( sequence.testNames.length < 9 );
        TestData test = new TestData();
        repository.read( CalibrationControllerImpl.TEST_DATA, test );
        assertEquals( TestData.ABORTED, test.status );
    }

    @Test
    public void infoNamesThisProcess() throws Exception
    {
        ipc.InfoHolder information = new ipc.InfoHolder();
        controller.get_info( information );
        // The controller runs in this test's JVM, so its info must match this process.
        assertEquals( "CalibrationController", information.value.name );
        assertEquals( java.net.InetAddress.getLocalHost().getHostName(), information.value.host );
        assertEquals( ProcessHandle.current().pid(), information.value.pid );
    }

    @Test
    public void destroyEndsTheOrb() throws Exception
    {
        // orb.run blocks on its own thread until destroy shuts the ORB down, and then that thread
        // ends.
        Thread running = new Thread( () -> orb.run() );
        running.start();
        controller.destroy();
        running.join( 10000 );
        assertFalse( running.isAlive() );
    }

    @Test
    public void unknownOperationIsRefused()
    {
        // A raw request for an operation the controller lacks must be refused by the servant's
        // dispatch with BAD_OPERATION.
        org.omg.CORBA.portable.ObjectImpl reference = (org.omg.CORBA.portable.ObjectImpl) controller;
        assertThrows( org.omg.CORBA.BAD_OPERATION.class,
                      () -> reference._invoke( reference._request( "calibrate", true ) ) );
    }
}
