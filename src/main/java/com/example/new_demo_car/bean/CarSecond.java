package com.example.new_demo_car.bean;

/**
 * A car series of one brand; a plain holder filled by CarListParser.parseCarSeries.
 */
public class CarSecond {//"Name":"朗逸",
//    "Id":"S31"

	private String Name;
	/**
	 * Holds the series Id as read by the parser; "" when the key was missing.
	 */
	private String Id;
	
	public String getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setName(String name) {
		Name = name;
	}
	
}
