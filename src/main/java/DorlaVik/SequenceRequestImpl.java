package DorlaVik;

/**
*
* A sequence: its name and the tests it runs, in order.
*
*/

public class SequenceRequestImpl extends SequenceRequestPOA
{
    private final String        name;
    private final TestRequest[] tests;

    SequenceRequestImpl( String name, TestRequest[] tests )
    {
        this.name = name;
        this.tests = tests;
    }

    public void startSequence( org.omg.CORBA.StringHolder sequenceName, TestRequestsHolder tests )
    {
        sequenceName.value = name;
        tests.value = this.tests;
    }
}
