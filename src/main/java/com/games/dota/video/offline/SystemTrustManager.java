/*
 * X509TrustManager that passes every check unchanged to the first trust manager of the default
 * TrustManagerFactory, which is built over the system's trusted certificates.
 */
package com.games.dota.video.offline;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the system trust store.
class SystemTrustManager implements X509TrustManager {
	final SystemTrustSSLSocketFactory factory;
	private final X509TrustManager systemManager;

	SystemTrustManager(SystemTrustSSLSocketFactory factory) throws NoSuchAlgorithmException,
			KeyStoreException {
		this.factory = factory;
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default trust store; the cast on
		// the first manager throws ClassCastException if it is not an X509TrustManager.
		tmf.init((KeyStore) null);
		systemManager = (X509TrustManager) tmf.getTrustManagers()[0];
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemManager.checkClientTrusted(chain, authType);
	}

	/**
	 * A rejected chain surfaces as the system manager's CertificateException, which aborts the
	 * handshake.
	 */
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return systemManager.getAcceptedIssuers();
	}
}
