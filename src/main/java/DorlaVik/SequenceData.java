package DorlaVik;

/**
*
* Information about a Sequence progress posted to the IS
*
*/

public class SequenceData extends is.Info
{
    /**
     * Status codes for status. A new instance starts as EXECUTING.
     */
    static public final int EXECUTING	= 0;
    static public final int COMPLETED	= 1;
    static public final int ABORTED	= 2;

    public String sequenceName;
    public int    runNumber;
    public int    startScanNumber;
    public int    nTests;
    public String[] testNames;
    public int    status = EXECUTING;

    /**
     * The IS type name is "SequenceData". Subclasses pass their own name through the protected
     * constructor.
     */
    public SequenceData()
    {
        this( "SequenceData" ); // use derived type as IS info name
    }

    protected SequenceData( String name )
    {
        super( name );          // use supplied IS info name
    }                           // supports inheritance of SequenceData

    /**
     * Fields are written in the same fixed order that refreshGuts reads them. The stream is
     * positional, so adding or reordering a field in only one of the two methods misaligns every
     * later field.
     */
    public void publishGuts( is.Ostream out )
    {
        super.publishGuts( out );
        out.put( sequenceName )
           .put( runNumber, false )
           .put( startScanNumber, false )
           .put( nTests, false );
        out.put( testNames )
           .put( status, true );
    }

    public void refreshGuts( is.Istream in )
    {
        super.refreshGuts( in );
        sequenceName    = in.getString();
        runNumber       = in.getInt();
        startScanNumber = in.getInt();
        nTests          = in.getInt();
        testNames       = in.getStringArray();
        status          = in.getInt();
    }
}
