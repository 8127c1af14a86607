package DorlaVik;

/**
 * Server-side skeleton for ScanLibrary. Each operation builds a Scan from at most two plain
 * arguments and returns it to the caller.
 */
public abstract class ScanLibraryPOA
    extends org.omg.PortableServer.Servant
    implements ScanLibraryOperations,
               org.omg.CORBA.portable.InvokeHandler
{
    public ScanLibrary _this()
    {
        return ScanLibraryHelper.narrow(super._this_object());
    }

    public ScanLibrary _this(org.omg.CORBA.ORB orb)
    {
        return ScanLibraryHelper.narrow(super._this_object(orb));
    }

    /**
     * Maps each operation name to its case number in _invoke. The numbers must match the switch
     * cases below.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static
    {
        _methods.put( "thresholdScan", new Integer(0) );
        _methods.put( "thresholdScanfC", new Integer(1) );
        _methods.put( "strobeDelayScan", new Integer(2) );
        _methods.put( "nmaskScan", new Integer(3) );
        _methods.put( "tokenScan", new Integer(4) );
    }

    public org.omg.CORBA.portable.OutputStream _invoke( String method,
                                                        org.omg.CORBA.portable.InputStream in,
                                                        org.omg.CORBA.portable.ResponseHandler rh )
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        Integer  _method = (Integer) _methods.get( method );
        if( _method == null )
            throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        switch( _method.intValue() )
        {
        case 0:  // DorlaVik/ScanLibrary/thresholdScan
             {
             /* read input arguments from in */
             int nhits = in.read_ulong();
             /* perform operation */
             // nhits is an IDL unsigned long held in a Java int. Counts above 2147483647 reach the
             // servant as negative values.
             Sct_SctApi.Scan result_ = thresholdScan( nhits );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        case 1:  // DorlaVik/ScanLibrary/thresholdScanfC
             {
             /* read input arguments from in */
             int nhits = in.read_ulong();
             // The request stream is read in sequence, so setFC must be read after nhits, in the
             // IDL parameter order.
             double setFC = in.read_double();
             /* perform operation */
             Sct_SctApi.Scan result_ = thresholdScanfC( nhits, setFC );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        case 2:  // DorlaVik/ScanLibrary/strobeDelayScan
             {
             /* read input arguments from in */
             int nhits = in.read_ulong();
             /* perform operation */
             Sct_SctApi.Scan result_ = strobeDelayScan( nhits );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        case 3:  // DorlaVik/ScanLibrary/nmaskScan
             {
             /* read input arguments from in */
             int nmask = in.read_ulong();
             /* perform operation */
             // nmask arrives as an unsigned long, with the same sign wrap as nhits.
             Sct_SctApi.Scan result_ = nmaskScan( nmask );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        case 4:  // DorlaVik/ScanLibrary/tokenScan
             {
             /* read input arguments from in */
             /* perform operation */
             Sct_SctApi.Scan result_ = tokenScan( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        // This case is reached only if the name table and the switch disagree. It reports the same
        // exception as an unknown name.
        default:
            throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        }
        return _out;
    }

    /**
     * Only one repository id is listed, because ScanLibrary inherits no other IDL interface.
     */
    private static String[] __ids =
    {
        "IDL:DorlaVik/ScanLibrary:1.0"
    };

    public String[] _all_interfaces( org.omg.PortableServer.POA poa,
                                     byte[] objectId )
    {
        // A copy is returned so that callers cannot alter the shared static array.
        return __ids.clone();
    }
}
