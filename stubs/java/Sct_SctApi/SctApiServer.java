/*
 * Stand-in for the SCT hardware API server, which drives the detector's readout crates and can't
 * be had here. A scan takes as long as its triggers would at 100 kHz, prints one line and is
 * counted; nothing is read out.
 */
package Sct_SctApi;

public class SctApiServer extends SctApiPOA
{
    private final int runNumber;
    private int       scanNumber;    // the number that the next scan gets

    public SctApiServer( int runNumber )
    {
        this.runNumber = runNumber;
    }

    public int getRunNumber()
    {
        return runNumber;
    }

    public synchronized int getScanNumber()
    {
        return scanNumber;
    }

    public synchronized void doScan( Scan request )
    {
        long micros = 10L * request.points.length * request.nTrigs;
        try
        {
            Thread.sleep( micros / 1000, (int) ( micros % 1000 ) * 1000 );
        }
        catch( InterruptedException e )
        {
            Thread.currentThread().interrupt();
        }
        System.out.println( "run " + request.runNumber + " scan " + request.scanNumber + " variable "
                            + request.variable + ": " + request.points.length + " points, "
                            + request.nTrigs + " triggers" );
        scanNumber++;
    }

    /* SctApiServer directory runNumber: serves its reference in directory/SctApi.ior */
    public static void main( String[] args ) throws Exception
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( new String[0], null );
        org.omg.PortableServer.POAHelper.narrow( orb.resolve_initial_references( "RootPOA" ) )
            .the_POAManager().activate();
        SctApi api = new SctApiServer( Integer.parseInt( args[1] ) )._this( orb );
        java.nio.file.Files.writeString( java.nio.file.Paths.get( args[0], "SctApi.ior" ),
                                         orb.object_to_string( api ) );
        orb.run();
    }
}
