/*
 * Holds a single nested reference of its own type through one getter and setter.
 */
package com.pririvel.utils;

public class Jsonloginset {
	
		private Jsonloginset login;

		public Jsonloginset getLogin() {
			return login;
		}

		public void setLogin(Jsonloginset login) {
			this.login = login;
		}
}
