/*
 * Plain holder for a name and an id, plus a sortLetters string that is set separately through its
 * setter. No JSON parsing happens in this class.
 */
package com.example.new_demo_car.bean;

public class CarType {

//	 "Name":"别克",
//     "Id":"1D1B89A4-A566-4587-B6EB-2E12BBC3FBD2",
	private String Name;
	private String Id;
	private String sortLetters;  //显示数据拼音的首字母
	
	public String getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
	

}
