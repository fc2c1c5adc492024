/*
 * Stand-in for the Garratra API client, which can't be had here: a logged-in session.
 */
package com.hp.garratra.api;

import com.hp.garratra.api.classmodel.ClassModelService;

public class GarratraService {

	private ClassModelService classModelService;

	GarratraService(ClassModelService classModelService) {
		this.classModelService = classModelService;
	}

	public ClassModelService getClassModelService() {
		return classModelService;
	}
}
