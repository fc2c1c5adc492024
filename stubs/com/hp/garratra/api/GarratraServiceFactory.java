/*
 * Stand-in for the Garratra API client, which can't be had here: the factory that hands out a
 * provider for the Garratra server at a host and port. It talks to stubs/garratra/stub/standInServer.
 */
package com.hp.garratra.api;

public class GarratraServiceFactory {

	public static GarratraServiceProvider getServiceProvider(String host, int port) {
		return new GarratraServiceProvider("http://" + host + ":" + port + "/classmodel");
	}
}
