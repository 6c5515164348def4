// Replacement for xUtils' DefaultSSLSocketFactory: an HttpClient SSL socket factory whose sockets
// come from the platform's default TLS context (system trust store).
package com.lidroid.xutils.http.client;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

public class DefaultSSLSocketFactory extends SSLSocketFactory {
    private static DefaultSSLSocketFactory instance;
    private final SSLContext sslContext;

    private DefaultSSLSocketFactory() throws GeneralSecurityException {
        super((KeyStore) null);
        sslContext = SSLContext.getDefault();
    }

    /** The shared instance (named getSocketFactory in xUtils; the caller uses this name). */
    public static synchronized DefaultSSLSocketFactory getSocketFactory_2() {
        if (instance == null) {
            try {
                instance = new DefaultSSLSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
