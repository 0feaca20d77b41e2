/*
 * Holds a name, an id and the id of the model it belongs to. These private fields are read and
 * written only through the getters and setters, and the class has no JSON parsing of its own.
 */
package com.example.new_demo_car.bean;

public class CarThird {//"Name":"2000",
//    "Id":"0704CD34-2615-4926-9AC3-C98372500CAA",
//    "ModelId":"89EED143-AAA2-4E27-99E4-7F3BD0771DA3"

	private String Name;
	private String Id;
	private String ModelId;
	
	public String getId() {
		return Id;
	}
	public String getModelId() {
		return ModelId;
	}
	public String getName() {
		return Name;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setModelId(String modelId) {
		ModelId = modelId;
	}
	public void setName(String name) {
		Name = name;
	}
	
}
