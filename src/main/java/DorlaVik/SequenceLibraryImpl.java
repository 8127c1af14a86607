/*
 * Builds named sequences from tests that the test library servant makes. Each call creates new
 * tests and a new sequence object, activated in the ORB.
 */
package DorlaVik;

/**
*
* The library of standard sequences, made of the tests of the test library.
*
*/

public class SequenceLibraryImpl extends SequenceLibraryPOA
{
    private final org.omg.CORBA.ORB orb;
    private final TestLibraryImpl   tests;

    public SequenceLibraryImpl( org.omg.CORBA.ORB orb, TestLibraryImpl tests )
    {
        this.orb = orb;
        this.tests = tests;
    }

    public SequenceRequest characterisation()
    {
        // This order is the run order, which ControllerTest checks.
        TestRequest[] sequence = { tests.pipeline(), tests.fullBypass(), tests.nmask(), tests.strobeDelay(),
                                   tests.trimRange(), tests.threePointGain(), tests.responseCurve(),
                                   tests.noiseOccupancy(), tests.timeWalk() };
        return new SequenceRequestImpl( "Characterisation", sequence )._this( orb );
    }
}
