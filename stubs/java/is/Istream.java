/*
 * Stand-in for the client of the IS information service, which no registry serves: the stream an
 * information object reads its fields from, in the order Ostream wrote them.
 */
package is;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Istream
{
    private final DataInputStream in;

    Istream( byte[] bytes )
    {
        in = new DataInputStream( new ByteArrayInputStream( bytes ) );
    }

    public String getString()
    {
        try
        {
            return in.readUTF();
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }

    public int getInt()
    {
        try
        {
            return in.readInt();
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }

    public short getShort()
    {
        try
        {
            return in.readShort();
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }

    public String[] getStringArray()
    {
        String[] values = new String[getInt()];
        for( int i = 0; i < values.length; i++ )
            values[i] = getString();
        return values;
    }

    public double[] getDoubleArray()
    {
        double[] values = new double[getInt()];
        try
        {
            for( int i = 0; i < values.length; i++ )
                values[i] = in.readDouble();
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
        return values;
    }
}
