/*
 * Wraps another SSLSocketFactory so that every socket it creates is limited to the TLSv1.2
 * protocol. Each createSocket overload forwards its arguments unchanged to the delegate, then
 * passes the new socket through enableTls12 before returning it. The cipher suite queries simply
 * report the delegate's lists. A socket from the delegate that is not an SSLSocket comes back
 * untouched.
 */
package pch.apps.pchsweeps.dagger.modules;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory
{

    /**
     * The only protocol name handed to setEnabledProtocols; JSSE rejects a name the socket does
     * not support with an IllegalArgumentException.
     */
    public static final String tlsProtocols[] = { "TLSv1.2" };

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Replaces the socket's enabled protocol list rather than adding to it, so any other protocols
     * the delegate enabled are switched off.
     */
    public static void enableTls12(Socket socket)
    {
        if (socket instanceof SSLSocket)
        {
            ((SSLSocket)socket).setEnabledProtocols(tlsProtocols);
        }
    }

    @Override
    public final Socket createSocket(Socket socket, String s, int i, boolean flag)
            throws IOException
    {
        // Layers TLS over the already connected socket; the flag decides whether closing the new
        // socket also closes that underlying one.
        Socket created = delegate.createSocket(socket, s, i, flag);
        enableTls12(created);
        return created;
    }

    @Override
    public final String[] getDefaultCipherSuites()
    {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final Socket createSocket(String s, int i)
            throws IOException, UnknownHostException
    {
        Socket created = delegate.createSocket(s, i);
        enableTls12(created);
        return created;
    }

    @Override
    public final String[] getSupportedCipherSuites()
    {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String s, int i, InetAddress inetaddress, int j)
            throws IOException, UnknownHostException
    {
        Socket created = delegate.createSocket(s, i, inetaddress, j);
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(InetAddress inetaddress, int i)
            throws IOException
    {
        Socket created = delegate.createSocket(inetaddress, i);
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(InetAddress inetaddress, int i, InetAddress inetaddress1, int j)
            throws IOException
    {
        Socket created = delegate.createSocket(inetaddress, i, inetaddress1, j);
        enableTls12(created);
        return created;
    }
}
