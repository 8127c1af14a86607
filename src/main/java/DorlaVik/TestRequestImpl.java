package DorlaVik;

import Sct_SctApi.Scan;
import Sct_SctApi.Setting;

/**
*
* One standard test: the scan that it repeats at each of its test points, with the test variable
* set to that point.
*
*/

public class TestRequestImpl extends TestRequestPOA
{
    private final String   name;
    private final short    variable;
    private final double[] points;
    private final Scan     scan;
    private int            next;    // the test point of the next scan

    TestRequestImpl( String name, short variable, double[] points, Scan scan )
    {
        this.name = name;
        this.variable = variable;
        this.points = points;
        this.scan = scan;
    }

    /* the api is not needed by the standard tests */
    public void startTest( Sct_SctApi.SctApi api,
                           org.omg.CORBA.StringHolder testName,
                           org.omg.CORBA.ShortHolder testVariable,
                           org.omg.CORBA.IntHolder nScans,
                           DorlaVik.TestPointsHolder testPoints )
    {
        testName.value = name;
        testVariable.value = variable;
        nScans.value = points.length;
        testPoints.value = points;
        next = 0;
    }

    public Scan getNextScan( int runNumber )
    {
        Setting[] settings = new Setting[scan.settings.length + 1];
        System.arraycopy( scan.settings, 0, settings, 0, scan.settings.length );
        settings[scan.settings.length] = new Setting( variable, points[next++] );
        return new Scan( runNumber, scan.scanNumber, scan.variable, scan.points, scan.nTrigs, settings );
    }

    /* no standard test feeds its results back into the front-end settings */
    public boolean canFeedback()
    {
        return false;
    }

    /* the test is released: its servant leaves the POA */
    public void endTest()
    {
        try
        {
            _poa().deactivate_object( _object_id() );
        }
        catch( org.omg.CORBA.UserException e )
        {
            throw new org.omg.CORBA.INTERNAL( e.toString() );
        }
    }
}
