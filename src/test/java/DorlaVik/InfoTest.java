/*
 * Checks that TestData and SequenceData survive a publish and a read through the repository. Every
 * field is set, both records are published under the controller's two names, and each is read into
 * an empty record and compared field by field.
 */
package DorlaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* The records posted to IS give every field back to a reader. */
public class InfoTest
{
    @Test
    public void publishedRecordsReadBack( @TempDir Path dir )
    {
        is.Repository repository = new is.Repository( dir.toString() );

        // The values differ from one another, so a field that is skipped or written to the wrong
        // place shows up as a mismatch.
        TestData test = new TestData();
        test.testName = "ThreePointGain";
        test.runNumber = 7;
        test.nScans = 3;
        test.startScanNumber = 12;
        test.testVariable = 2;
        test.testPoints = new double[] { 1.5, 2, 2.5 };
        test.status = TestData.ABORTED;
        repository.publish( "CalibrationController.TestData", test );

        SequenceData sequence = new SequenceData();
        sequence.sequenceName = "Characterisation";
        sequence.runNumber = 8;
        sequence.startScanNumber = 40;
        sequence.nTests = 9;
        // Two names out of nine, as a record holds partway through a sequence, so the array length
        // is checked apart from nTests.
        sequence.testNames = new String[] { "PipeLine", "FullBypass" };
        sequence.status = SequenceData.COMPLETED;
        repository.publish( "CalibrationController.SequenceData", sequence );

        // Both reads happen after both publishes, so neither record may overwrite the other.
        TestData testRead = new TestData();
        repository.read( "CalibrationController.TestData", testRead );
        assertEquals( "ThreePointGain", testRead.testName );
        assertEquals( 7, testRead.runNumber );
        assertEquals( 3, testRead.nScans );
        assertEquals( 12, testRead.startScanNumber );
        assertEquals( 2, testRead.testVariable );
        assertArrayEquals( new double[] { 1.5, 2, 2.5 }, testRead.testPoints );
        assertEquals( TestData.ABORTED, testRead.status );

        SequenceData sequenceRead = new SequenceData();
        repository.read( "CalibrationController.SequenceData", sequenceRead );
        assertEquals( "Characterisation", sequenceRead.sequenceName );
        assertEquals( 8, sequenceRead.runNumber );
        assertEquals( 40, sequenceRead.startScanNumber );
        assertEquals( 9, sequenceRead.nTests );
        assertArrayEquals( new String[] { "PipeLine", "FullBypass" }, sequenceRead.testNames );
        assertEquals( SequenceData.COMPLETED, sequenceRead.status );
    }
}
