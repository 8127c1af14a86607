package DorlaVik;

import DorlaVik.CalibrationControllerPackage.UpdateOptionHelper;

/**
 * Server-side skeleton for CalibrationController. A servant subclass supplies the operations, and
 * _invoke turns each incoming operation name into one of those calls, unmarshalling the arguments
 * and marshalling the results.
 */
public abstract class CalibrationControllerPOA
    extends org.omg.PortableServer.Servant
    implements CalibrationControllerOperations,
               org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Returns this servant's object reference, narrowed to the CalibrationController type.
     */
    public CalibrationController _this()
    {
        return CalibrationControllerHelper.narrow(super._this_object());
    }

    /**
     * Same as above, but the servant is bound to the given ORB before its reference is obtained.
     */
    public CalibrationController _this(org.omg.CORBA.ORB orb)
    {
        return CalibrationControllerHelper.narrow(super._this_object(orb));
    }

    /**
     * Maps each operation name to its case number in _invoke. The numbers must stay in step with
     * the switch cases. get_info and destroy belong to the inherited ipc freeable interface, so
     * they are dispatched here too. The table is written only in the static block.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static
    {
        _methods.put( "getScanLibrary", new Integer(0) );
        _methods.put( "getTestLibrary", new Integer(1) );
        _methods.put( "getSequenceLibrary", new Integer(2) );
        _methods.put( "doScan", new Integer(3) );
        _methods.put( "doTest", new Integer(4) );
        _methods.put( "doSequence", new Integer(5) );
        _methods.put( "abort", new Integer(6) );
        _methods.put( "setUpdateOption", new Integer(7) );
        _methods.put( "getScan", new Integer(8) );
        _methods.put( "get_info", new Integer(9) );
        _methods.put( "destroy", new Integer(10) );
    }

    public org.omg.CORBA.portable.OutputStream _invoke( String method,
                                                        org.omg.CORBA.portable.InputStream in,
                                                        org.omg.CORBA.portable.ResponseHandler rh )
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        Integer  _method = (Integer) _methods.get( method );
        // An unknown operation name fails with BAD_OPERATION before any argument is read from the
        // request.
        if( _method == null )
            throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        switch( _method.intValue() )
        {
        case 0:  // DorlaVik/CalibrationController/getScanLibrary
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.ScanLibrary result_ = getScanLibrary( );
             /* write return values to _out */
             {                                     // write return value
                 // The reply stream is created only after the operation has returned. If the
                 // operation throws, the exception propagates and no reply is built here.
                 _out = rh.createReply();
                 DorlaVik.ScanLibraryHelper.write( _out, result_ );
             }
             break;
             }
        case 1:  // DorlaVik/CalibrationController/getTestLibrary
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestLibrary result_ = getTestLibrary( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestLibraryHelper.write( _out, result_ );
             }
             break;
             }
        case 2:  // DorlaVik/CalibrationController/getSequenceLibrary
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.SequenceLibrary result_ = getSequenceLibrary( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.SequenceLibraryHelper.write( _out, result_ );
             }
             break;
             }
        // Operations with no result still create an empty reply, so the caller sees a normal
        // completion.
        case 3:  // DorlaVik/CalibrationController/doScan
             {
             /* read input arguments from in */
             Sct_SctApi.Scan request = Sct_SctApi.ScanHelper.read( in );
             /* perform operation */
             doScan( request );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
             break;
             }
        case 4:  // DorlaVik/CalibrationController/doTest
             {
             /* read input arguments from in */
             DorlaVik.TestRequest request = DorlaVik.TestRequestHelper.read( in );
             /* perform operation */
             doTest( request );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
             break;
             }
        case 5:  // DorlaVik/CalibrationController/doSequence
             {
             /* read input arguments from in */
             DorlaVik.SequenceRequest request = DorlaVik.SequenceRequestHelper.read( in );
             /* perform operation */
             doSequence( request );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
             break;
             }
        case 6:  // DorlaVik/CalibrationController/abort
             {
             /* read input arguments from in */
             /* perform operation */
             abort( );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
             break;
             }
        case 7:  // DorlaVik/CalibrationController/setUpdateOption
             {
             /* read input arguments from in */
             DorlaVik.CalibrationControllerPackage.UpdateOption option = UpdateOptionHelper.read( in );
             /* perform operation */
             setUpdateOption( option );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
             break;
             }
        case 8:  // DorlaVik/CalibrationController/getScan
             {
             /* read input arguments from in */
             int run_number = in.read_ulong();
             // Both numbers arrive as IDL unsigned longs held in Java ints. Values above
             // 2147483647 come through negative; for example, 4294967295 is read as -1.
             int scanNumber = in.read_ulong();
             /* perform operation */
             Sct_SctApi.Scan result_ = getScan( run_number, scanNumber );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        case 9:  // ipc/freeable/get_info
             {
             /* read input arguments from in */
             /* perform operation */
             ipc.InfoHolder info = new ipc.InfoHolder();
             // get_info returns its result through an out parameter. The holder collects it, and
             // only its value is marshalled.
             get_info( info );
             /* write return values to _out */
             {
                 _out = rh.createReply();
                 ipc.InfoHelper.write( _out, info.value );
             }
             break;
             }
        case 10:  // ipc/freeable/destroy
             {
             /* read input arguments from in */
             /* perform operation */
             destroy( );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
             break;
             }
        // This case is reached only if the name table and the switch fall out of step. It reports
        // the same exception as an unknown name.
        default:
            throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        }
        return _out;
    }

    /**
     * Repository ids, with the most-derived interface first. The inherited ipc freeable id is
     * listed so that type checks against either interface succeed.
     */
    private static String[] __ids =
    {
        "IDL:DorlaVik/CalibrationController:1.0",
        "IDL:ipc/freeable:1.0"
    };

    public String[] _all_interfaces( org.omg.PortableServer.POA poa,
                                     byte[] objectId )
    {
        // A copy is returned so that callers cannot alter the shared static array.
        return __ids.clone();
    }
}
