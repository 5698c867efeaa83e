package tv.cybedex.tucano.common.restservice.pojo.vod.menuorder;

import w9.c_2;

/**
 * One menu entry, with its position given by idOrder and its kind by idType.
 */
public class ItemsItem{

	/**
	 * Primitive ints default to 0 when a key is absent, so 0 cannot be told apart from missing.
	 */
	@c_2("idOrder")
	private int idOrder;

	@c_2("idType")
	private int idType;

	@c_2("name")
	private String name;

	@c_2("id")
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
