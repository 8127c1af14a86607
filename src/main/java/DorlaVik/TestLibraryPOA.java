package DorlaVik;

/**
 * Server-side skeleton for TestLibrary. Every operation takes no arguments and returns a
 * TestRequest reference, so each case follows the same pattern.
 */
public abstract class TestLibraryPOA
    extends org.omg.PortableServer.Servant
    implements TestLibraryOperations,
               org.omg.CORBA.portable.InvokeHandler
{
    public TestLibrary _this()
    {
        return TestLibraryHelper.narrow(super._this_object());
    }

    public TestLibrary _this(org.omg.CORBA.ORB orb)
    {
        return TestLibraryHelper.narrow(super._this_object(orb));
    }

    /**
     * Maps each operation name to its case number in _invoke. The numbers must match the switch
     * cases below, so add a new test to both places together.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static
    {
        _methods.put( "responseCurve", new Integer(0) );
        _methods.put( "threePointGain", new Integer(1) );
        _methods.put( "strobeDelay", new Integer(2) );
        _methods.put( "noiseOccupancy", new Integer(3) );
        _methods.put( "pipeline", new Integer(4) );
        _methods.put( "fullBypass", new Integer(5) );
        _methods.put( "trimRange", new Integer(6) );
        _methods.put( "timeWalk", new Integer(7) );
        _methods.put( "nmask", new Integer(8) );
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
        // The request stream is never read here, because none of these operations take arguments.
        case 0:  // DorlaVik/TestLibrary/responseCurve
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = responseCurve( );
             /* write return values to _out */
             {                                     // write return value
                 // The reply is created only after the operation has returned normally. If the
                 // operation throws, the exception propagates and no reply is built here.
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 1:  // DorlaVik/TestLibrary/threePointGain
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = threePointGain( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 2:  // DorlaVik/TestLibrary/strobeDelay
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = strobeDelay( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 3:  // DorlaVik/TestLibrary/noiseOccupancy
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = noiseOccupancy( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 4:  // DorlaVik/TestLibrary/pipeline
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = pipeline( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 5:  // DorlaVik/TestLibrary/fullBypass
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = fullBypass( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 6:  // DorlaVik/TestLibrary/trimRange
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = trimRange( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 7:  // DorlaVik/TestLibrary/timeWalk
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = timeWalk( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
             }
             break;
             }
        case 8:  // DorlaVik/TestLibrary/nmask
             {
             /* read input arguments from in */
             /* perform operation */
             DorlaVik.TestRequest result_ = nmask( );
             /* write return values to _out */
             {                                     // write return value
                 _out = rh.createReply();
                 DorlaVik.TestRequestHelper.write( _out, result_ );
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
     * Only one repository id is listed, because TestLibrary inherits no other IDL interface.
     */
    private static String[] __ids =
    {
        "IDL:DorlaVik/TestLibrary:1.0"
    };

    public String[] _all_interfaces( org.omg.PortableServer.POA poa,
                                     byte[] objectId )
    {
        // A copy is returned so that callers cannot alter the shared static array.
        return __ids.clone();
    }
}
