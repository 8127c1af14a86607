package DorlaVik;

/**
 * Server-side skeleton for TestRequest. A test is driven by calling startTest, then getNextScan
 * repeatedly, then endTest.
 */
public abstract class TestRequestPOA
    extends org.omg.PortableServer.Servant
    implements TestRequestOperations,
               org.omg.CORBA.portable.InvokeHandler
{
    public TestRequest _this()
    {
        return TestRequestHelper.narrow(super._this_object());
    }

    public TestRequest _this(org.omg.CORBA.ORB orb)
    {
        return TestRequestHelper.narrow(super._this_object(orb));
    }

    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static
    {
        _methods.put( "startTest", new Integer(0) );
        _methods.put( "getNextScan", new Integer(1) );
        _methods.put( "canFeedback", new Integer(2) );
        _methods.put( "endTest", new Integer(3) );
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
        case 0:  // DorlaVik/TestRequest/startTest
             {
             /* read input arguments from in */
             Sct_SctApi.SctApi api = Sct_SctApi.SctApiHelper.read( in );
             /* perform operation */
             org.omg.CORBA.StringHolder testName = new org.omg.CORBA.StringHolder();
             org.omg.CORBA.ShortHolder testVariable = new org.omg.CORBA.ShortHolder();
             org.omg.CORBA.IntHolder nScans = new org.omg.CORBA.IntHolder();
             DorlaVik.TestPointsHolder testPoints = new DorlaVik.TestPointsHolder();
             // The holders start empty. The servant must fill all four, because each value is
             // written to the reply unconditionally after the call.
             startTest( api, testName, testVariable, nScans, testPoints );
             /* write return values to _out */
             {                                     // write out arg: testName
                 // The out arguments follow the IDL declaration order: name, variable, scan count,
                 // points. The reply is created once, before the first of them.
                 _out = rh.createReply();
                 _out.write_string( testName.value );
             }
             {                                     // write out arg: testVariable
                 // The Java short is sent as an IDL unsigned short, so a negative value is seen by
                 // the receiver as a large one; for example, -1 becomes 65535.
                 _out.write_ushort( testVariable.value );
             }
             {                                     // write out arg: nScans
                 // nScans is sent as an unsigned long. A negative int is received as a value above
                 // 2147483647.
                 _out.write_ulong( nScans.value );
             }
             {                                     // write out arg: testPoints
                 DorlaVik.TestPointsHelper.write( _out, testPoints.value );
             }
             /* no return value */
             break;
             }
        case 1:  // DorlaVik/TestRequest/getNextScan
             {
             /* read input arguments from in */
             int runNumber = in.read_ulong();
             /* perform operation */
             // runNumber is an IDL unsigned long held in a Java int, so values above 2147483647
             // arrive negative.
             Sct_SctApi.Scan result_ = getNextScan( runNumber );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 Sct_SctApi.ScanHelper.write( _out, result_ );
             }
             break;
             }
        case 2:  // DorlaVik/TestRequest/canFeedback
             {
             /* read input arguments from in */
             /* perform operation */
             boolean result_ = canFeedback( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 _out.write_boolean( result_ );
             }
             break;
             }
        case 3:  // DorlaVik/TestRequest/endTest
             {
             /* read input arguments from in */
             /* perform operation */
             endTest( );
             /* write return values to _out */
             /* no return value */
             _out = rh.createReply();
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
     * Only one repository id is listed, because TestRequest inherits no other IDL interface.
     */
    private static String[] __ids =
    {
        "IDL:DorlaVik/TestRequest:1.0"
    };

    public String[] _all_interfaces( org.omg.PortableServer.POA poa,
                                     byte[] objectId )
    {
        return __ids.clone();
    }
}
