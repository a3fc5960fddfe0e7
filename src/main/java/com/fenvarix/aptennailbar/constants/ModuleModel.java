package com.fenvarix.aptennailbar.constants;

// A module as the backend sends it.
public class ModuleModel {
	int module_id;
	String module_name;

	public int getModule_id() {
		return module_id;
	}

	public String getModule_name() {
		return module_name;
	}
}
