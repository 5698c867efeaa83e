/*
 * Menu entry that Gson reads from JSON, with an id, a name, an idOrder and an idType, each under a
 * key that matches its field name.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.menuorder;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	/**
	 * The ints are primitive, so a key missing from the JSON leaves the value at zero.
	 */
	@SerializedName("idOrder")
	private int idOrder;

	@SerializedName("idType")
	private int idType;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;

	public int getId(){
		return id;
	}

	public int getIdOrder(){
		return idOrder;
	}

	public int getIdType(){
		return idType;
	}

	public String getName(){
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdOrder(int idOrder) {
		this.idOrder = idOrder;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
 	public String toString(){
		return 
			"ItemsItem{" + 
			"idOrder = '" + idOrder + '\'' + 
			",idType = '" + idType + '\'' + 
			",name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
