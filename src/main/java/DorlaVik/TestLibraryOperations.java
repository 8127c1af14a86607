/*
 * Each operation takes no arguments and returns a TestRequest for one standard test.
 */
package DorlaVik;

/**
*
* Library of Standard Tests.
*
*/

public interface TestLibraryOperations
{
    TestRequest responseCurve();

    TestRequest threePointGain();

    TestRequest strobeDelay();

    TestRequest noiseOccupancy();

    TestRequest pipeline();

    TestRequest fullBypass();

    TestRequest trimRange();

    TestRequest timeWalk();

    TestRequest nmask();
}
