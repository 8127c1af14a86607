/*
 * Holds one test's name, run number, scan count, starting scan number, test variable, test points
 * and status as an is.Info record; publishGuts writes these after the base fields and refreshGuts
 * reads them back.
 */
package DorlaVik;

/**
*
* Information about a Test progress posted to the IS
*
*/

public class TestData extends is.Info
{
    /**
     * Codes for status, which starts at EXECUTING.
     */
    static public final int EXECUTING	= 0;
    static public final int COMPLETED	= 1;
    static public final int ABORTED	= 2;

    public String testName;
    public int    runNumber;
    public int    nScans;
    public int    startScanNumber;
    public short  testVariable;
    public double[] testPoints;
    public int    status = EXECUTING;

    public TestData()
    {
        this( "TestData" ); // use derived type as IS info name
    }

    protected TestData( String name )
    {
        super( name );      // use supplied IS info name
    }                       // supports inheritance of TestData

    public void publishGuts( is.Ostream out )
    {
        super.publishGuts( out );
        out.put( testName )
           .put( runNumber, false )
           .put( nScans, false )
           .put( startScanNumber, false );
        out.put( testVariable, false )
           .put( testPoints )
           .put( status, true );
    }

    /**
     * Reads must keep the field order and types used in publishGuts; changing one method without
     * the other misaligns every later value.
     */
    public void refreshGuts( is.Istream in )
    {
        super.refreshGuts( in );
        testName        = in.getString();
        runNumber       = in.getInt();
        nScans          = in.getInt();
        startScanNumber = in.getInt();
        testVariable    = in.getShort();
        testPoints      = in.getDoubleArray();
        status          = in.getInt();
    }
}
