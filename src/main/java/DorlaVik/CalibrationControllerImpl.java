/*
 * Serves the calibration controller over CORBA. The constructor builds and activates the scan,
 * test and sequence library servants. doScan, doTest and doSequence all hold this object's lock,
 * so only one job runs on the SctApi at a time. A sequence runs each of its tests through runTest,
 * and a test runs each of its scans through doScan, which numbers the scan and keeps it for
 * getScan. post sends progress to the IS repository according to the update option, and abort sets
 * a volatile flag that the running loops check between steps.
 */
package DorlaVik;

import DorlaVik.CalibrationControllerPackage.UpdateOption;

import Sct_SctApi.Scan;

/**
*
* The calibration controller: hands out the libraries, runs their scans, tests and sequences on
* the SctApi one at a time, and posts the progress of tests and sequences to IS.
*
*/

public class CalibrationControllerImpl extends CalibrationControllerPOA
{
    /**
     * Names under which test and sequence progress are published; the tests read the records back
     * by these same names.
     */
    static final String TEST_DATA     = "CalibrationController.TestData";
    static final String SEQUENCE_DATA = "CalibrationController.SequenceData";

    private final org.omg.CORBA.ORB  orb;
    private final Sct_SctApi.SctApi  api;
    private final is.Repository      repository;
    private final ScanLibrary        scanLibrary;
    private final TestLibrary        testLibrary;
    private final SequenceLibrary    sequenceLibrary;
    // the scans done, under "run.scanNumber"
    private final java.util.Hashtable<String, Scan> scans = new java.util.Hashtable<String, Scan>();
    /**
     * Volatile because setUpdateOption takes no lock: a change made while a job runs is seen at
     * that job's next post.
     */
    private volatile UpdateOption    updateOption = UpdateOption.ALWAYS;
    /**
     * Set by abort without the lock while a job holds it, and cleared at the start of each doTest
     * and doSequence, so an abort sent while nothing runs has no effect.
     */
    private volatile boolean         aborted;

    public CalibrationControllerImpl( org.omg.CORBA.ORB orb, Sct_SctApi.SctApi api, is.Repository repository )
    {
        this.orb = orb;
        this.api = api;
        this.repository = repository;
        // The test library gets the scan library servant itself, and the sequence library gets the
        // test library servant, so they call each other as plain Java objects.
        ScanLibraryImpl scanLibraryImpl = new ScanLibraryImpl();
        TestLibraryImpl testLibraryImpl = new TestLibraryImpl( orb, scanLibraryImpl );
        scanLibrary = scanLibraryImpl._this( orb );
        testLibrary = testLibraryImpl._this( orb );
        sequenceLibrary = new SequenceLibraryImpl( orb, testLibraryImpl )._this( orb );
    }

    public ScanLibrary getScanLibrary()
    {
        return scanLibrary;
    }

    public TestLibrary getTestLibrary()
    {
        return testLibrary;
    }

    public SequenceLibrary getSequenceLibrary()
    {
        return sequenceLibrary;
    }

    public synchronized void doScan( Scan request )
    {
        // The scan is numbered before the SctApi runs it but kept only after doScan returns, so a
        // scan that throws is not found by getScan; a scan whose numbers were already seen
        // replaces the older one.
        request.runNumber = api.getRunNumber();
        request.scanNumber = api.getScanNumber();
        api.doScan( request );
        scans.put( request.runNumber + "." + request.scanNumber, request );
    }

    public synchronized void doTest( TestRequest request )
    {
        // doScan, called inside runTest, takes this lock again on the same thread, which Java
        // monitors allow.
        aborted = false;
        runTest( request );
    }

    public synchronized void doSequence( SequenceRequest request )
    {
        aborted = false;
        org.omg.CORBA.StringHolder name = new org.omg.CORBA.StringHolder();
        TestRequestsHolder tests = new TestRequestsHolder();
        request.startSequence( name, tests );

        SequenceData data = new SequenceData();
        data.sequenceName = name.value;
        data.runNumber = api.getRunNumber();
        data.startScanNumber = api.getScanNumber();
        data.nTests = tests.value.length;
        // The names start empty and grow by one after each test, so a reader can count the
        // finished tests.
        data.testNames = new String[0];
        post( SEQUENCE_DATA, data );
        // Abort is checked only before each test, and a test that was cut short still has its name
        // added. For the nine tests of characterisation with no abort, this posts 11 records: one
        // at the start, one per test and one at the end.
        for( int i = 0; i < tests.value.length && !aborted; i++ )
        {
            String testName = runTest( tests.value[i] );
            data.testNames = java.util.Arrays.copyOf( data.testNames, i + 1 );
            data.testNames[i] = testName;
            post( SEQUENCE_DATA, data );
        }
        data.status = aborted ? SequenceData.ABORTED : SequenceData.COMPLETED;
        post( SEQUENCE_DATA, data );
    }

    /* runs one test to its end, or until aborted, posting its progress; returns its name */
    private String runTest( TestRequest request )
    {
        org.omg.CORBA.StringHolder name = new org.omg.CORBA.StringHolder();
        org.omg.CORBA.ShortHolder variable = new org.omg.CORBA.ShortHolder();
        org.omg.CORBA.IntHolder nScans = new org.omg.CORBA.IntHolder();
        TestPointsHolder points = new TestPointsHolder();
        request.startTest( api, name, variable, nScans, points );

        TestData data = new TestData();
        data.testName = name.value;
        data.runNumber = api.getRunNumber();
        // Read before the first scan, so the test's scans carry numbers from startScanNumber on.
        data.startScanNumber = api.getScanNumber();
        data.nScans = nScans.value;
        data.testVariable = variable.value;
        data.testPoints = points.value;
        post( TEST_DATA, data );
        // Abort stops the loop before the next scan; the scan already in progress finishes.
        for( int i = 0; i < nScans.value && !aborted; i++ )
            doScan( request.getNextScan( data.runNumber ) );
        data.status = aborted ? TestData.ABORTED : TestData.COMPLETED;
        post( TEST_DATA, data );
        // Called after the final post; for a TestRequestImpl this deactivates the request, so it
        // can't be used again.
        request.endTest();
        return name.value;
    }

    private void post( String name, is.Info info )
    {
        // Only ALWAYS publishes; under any other option the record is dropped and nothing is kept
        // to post later.
        if( updateOption.value() == UpdateOption._ALWAYS )
            repository.publish( name, info );
    }

    /* read by the running test before each scan */
    public void abort()
    {
        aborted = true;
    }

    public void setUpdateOption( UpdateOption option )
    {
        updateOption = option;
    }

    public Scan getScan( int run_number, int scanNumber )
    {
        // Hashtable methods are synchronized, so this lookup takes no lock and can run while a job
        // is running.
        Scan scan = scans.get( run_number + "." + scanNumber );
        if( scan == null )
            throw new org.omg.CORBA.BAD_PARAM( "no scan " + run_number + "." + scanNumber );
        return scan;
    }

    public void get_info( ipc.InfoHolder information )
    {
        try
        {
            information.value = new ipc.Info( "CalibrationController", java.net.InetAddress.getLocalHost().getHostName(),
                                              (int) ProcessHandle.current().pid() );
        }
        catch( java.net.UnknownHostException e )
        {
            // A failed host lookup becomes a CORBA system exception, which any operation may raise
            // without declaring it.
            throw new org.omg.CORBA.INTERNAL( e.toString() );
        }
    }

    /* ends the program */
    public void destroy()
    {
        // false returns without waiting for requests in progress, this one included; under the
        // CORBA rules, shutdown(true) called from inside a request raises BAD_INV_ORDER.
        orb.shutdown( false );
    }

    /* CalibrationControllerImpl directory: the SctApi's reference is read from directory/SctApi.ior,
       the controller's written to directory/CalibrationController.ior, and IS is kept there */
    public static void main( String[] args ) throws Exception
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( new String[0], null );
        // The POA manager starts out holding requests, so it must be activated before any
        // reference is handed out.
        org.omg.PortableServer.POAHelper.narrow( orb.resolve_initial_references( "RootPOA" ) )
            .the_POAManager().activate();
        java.io.File directory = new java.io.File( args[0] ).getAbsoluteFile();
        Sct_SctApi.SctApi api = Sct_SctApi.SctApiHelper.narrow(
            orb.string_to_object( "file:" + new java.io.File( directory, "SctApi.ior" ) ) );
        CalibrationControllerImpl controller =
            new CalibrationControllerImpl( orb, api, new is.Repository( directory.getPath() ) );
        // The reference is written only once the controller is built, so whoever reads the file
        // gets a working object; orb.run then blocks until destroy shuts the ORB down.
        java.nio.file.Files.writeString( new java.io.File( directory, "CalibrationController.ior" ).toPath(),
                                         orb.object_to_string( controller._this( orb ) ) );
        orb.run();
    }
}
