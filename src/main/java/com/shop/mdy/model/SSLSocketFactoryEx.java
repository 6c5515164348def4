/*
 * Builds TLS sockets for the Apache HTTP client with narrowed protocol and cipher settings. A
 * static block runs once per class load: it opens a probe socket, records every supported protocol
 * whose name lacks SSL and, below Lollipop, a cipher-suite set, then closes the probe. Each socket
 * made by either createSocket comes from a TLS SSLContext and passes through upgradeTLS to apply
 * those settings. The layered variant also checks the host name.
 */
package com.shop.mdy.model;

import android.os.Build;

import com.lidroid.xutils.http.client.DefaultSSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLSocketFactoryEx extends SSLSocketFactory{  
  
	static String[] protocols = null;
	static String[] cipherSuites = null;
    
    static{
    	// An IOException from the probe is rethrown unchecked, which fails class initialization
    	// with ExceptionInInitializerError, so the class cannot be used afterwards.
    	try{
    		SSLSocket socket = (SSLSocket)DefaultSSLSocketFactory.getSocketFactory_2().createSocket();
			// If the probe is null, protocols and cipherSuites stay null and upgradeTLS leaves the
			// platform defaults in place.
			if (socket != null) {
                List<String> allowedProtocols = new LinkedList<String>();
                String[] supportedProtocals = socket.getSupportedProtocols();
                // For example, supported SSLv3, TLSv1 and TLSv1.2 leave TLSv1 and TLSv1.2, and the
                // match ignores case.
                for (String p : supportedProtocals) {
                    if (!p.toUpperCase().contains("SSL")) {// 这一句我们去掉带SSL的版本
                        allowedProtocols.add(p);
                    }
                }
                protocols = allowedProtocols.toArray(new String[allowedProtocols.size()]);
                
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<String> enableCipherSuites = Arrays.asList(
                            "TLS_RSA_WITH_AES_256_GCM_SHA384",
                            "TLS_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
                            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
                            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_RSA_WITH_AES_128_CBC_SHA",
                            "TLS_RSA_WITH_AES_256_CBC_SHA",
                            "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
                            "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");

                    List<String> currentCipherSuites = Arrays.asList(socket.getSupportedCipherSuites());
                    HashSet<String> availableCipherSuites = new HashSet<String>(enableCipherSuites);
                    
                    // The result is the fixed list cut down to suites the socket supports, plus
                    // every suite already enabled, so nothing enabled by default is dropped. For
                    // fixed A and B, supported A and C, and enabled C, the result is A and C.
                    availableCipherSuites.retainAll(currentCipherSuites);
                    availableCipherSuites.addAll(new HashSet<String>(Arrays.asList(socket.getEnabledCipherSuites())));
                    cipherSuites = availableCipherSuites.toArray(new String[availableCipherSuites.size()]);
                }				
			}				
			if (socket != null) {
				socket.close();
			}
    	}catch(IOException ex){
            throw new RuntimeException(ex);   		
    	}
    }  
  
    /**
     * getInstance throws the checked NoSuchAlgorithmException in this field initializer, which is
     * why the constructor declares it.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");  
  
    public SSLSocketFactoryEx(KeyStore truststore)  
            throws NoSuchAlgorithmException, KeyManagementException,  
            KeyStoreException, UnrecoverableKeyException {  
        // The truststore goes to the superclass only; the sockets below are made by sslContext.
        super(truststore);  
  
        // system default trust managers verify the server certificate chain
        sslContext.init(null, null, null);  
    }  
    

     
    /**
     * These settings only affect a handshake not yet started. On Lollipop and later the cipher
     * suites are left as the platform set them.
     */
    private void upgradeTLS(SSLSocket ssl) {
		if( protocols != null )
			ssl.setEnabledProtocols(protocols);
		if( android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP )
			if( cipherSuites != null )
				ssl.setEnabledCipherSuites(cipherSuites);
	}
      
    @Override  
    public Socket createSocket() throws IOException {  
    	// This unconnected socket has no host yet, so no host name check happens here.
    	Socket socket = sslContext.getSocketFactory().createSocket();  
    	if (socket instanceof SSLSocket) {
            upgradeTLS((SSLSocket) socket);
        	
    	}

        return socket;
    }  
  
    @Override  
    public Socket createSocket(Socket socket, String host, int port,  
            boolean autoClose) throws IOException {  
    	Socket theSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);  
    	if (theSocket instanceof SSLSocket) {
            upgradeTLS((SSLSocket) theSocket);
            // Verification runs after upgradeTLS so that the handshake it triggers uses the
            // narrowed settings. A mismatch throws an IOException, and the socket is not returned.
            getHostnameVerifier().verify(host, (SSLSocket) theSocket);
        	
    	}

        return theSocket;
    }  
}
