/*
 * Holds one subject's result row as six strings: the subject, four term marks and a total. The
 * total is stored as given and is never computed from the terms. AdaptersTest shows each value
 * displayed exactly as set.
 */
package com.pririvel.getset;

public class Result_GetterSetter {
	
	 String subject,term1,term2,term3,term4,total;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getTerm1() {
		return term1;
	}

	public void setTerm1(String term1) {
		this.term1 = term1;
	}

	public String getTerm2() {
		return term2;
	}

	public void setTerm2(String term2) {
		this.term2 = term2;
	}

	public String getTerm3() {
		return term3;
	}

	public void setTerm3(String term3) {
		this.term3 = term3;
	}

	public String getTerm4() {
		return term4;
	}

	public void setTerm4(String term4) {
		this.term4 = term4;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
