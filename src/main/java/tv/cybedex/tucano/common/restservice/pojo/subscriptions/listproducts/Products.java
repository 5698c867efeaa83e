/*
 * Gson-mapped product entry from a product listing reply, holding id, name, synopsis, and price
 * and VAT figures. Each field is bound to its JSON key by @SerializedName, and accessors only read
 * and write fields.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listproducts;

import com.google.gson.annotations.SerializedName;

public class Products
{
	/**
	 * Primitive, so a product without idProduct in the JSON reads as 0.
	 */
	@SerializedName( "idProduct" )
	private int idProduct;

	@SerializedName( "name" )
	private String name;

	/**
	 * An int here while priceWithoutVat is a String, the reverse of the option DTO, so arithmetic
	 * across the two needs the string parsed first.
	 */
	@SerializedName( "priceWithVat" )
	private int priceWithVat;

	@SerializedName( "priceWithoutVat" )
	private String priceWithoutVat;

	@SerializedName( "synopsis" )
	private String synopsis;

	@SerializedName( "vatAmount" )
	private int vatAmount;

	@SerializedName( "vatRate" )
	private String vatRate;

	public int getIdProduct()
	{
		return idProduct;
	}

	public String getName()
	{
		return name;
	}

	public int getPriceWithVat()
	{
		return priceWithVat;
	}

	public String getPriceWithoutVat()
	{
		return priceWithoutVat;
	}

	public String getSynopsis()
	{
		return synopsis;
	}

	public int getVatAmount()
	{
		return vatAmount;
	}

	public String getVatRate()
	{
		return vatRate;
	}

	public void setIdProduct( int idProduct )
	{
		this.idProduct = idProduct;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setPriceWithVat( int priceWithVat )
	{
		this.priceWithVat = priceWithVat;
	}

	public void setPriceWithoutVat( String priceWithoutVat )
	{
		this.priceWithoutVat = priceWithoutVat;
	}

	public void setSynopsis( String synopsis )
	{
		this.synopsis = synopsis;
	}

	public void setVatAmount( int vatAmount )
	{
		this.vatAmount = vatAmount;
	}

	public void setVatRate( String vatRate )
	{
		this.vatRate = vatRate;
	}

	/**
	 * Quotes every value, so a zero price prints as '0' and a missing name as 'null'.
	 */
	@Override
	public String toString()
	{
		return
				"Products{" +
						"priceWithVat = '" + priceWithVat + '\'' +
						",vatRate = '" + vatRate + '\'' +
						",name = '" + name + '\'' +
						",idProduct = '" + idProduct + '\'' +
						",synopsis = '" + synopsis + '\'' +
						",vatAmount = '" + vatAmount + '\'' +
						",priceWithoutVat = '" + priceWithoutVat + '\'' +
						"}";
	}

}
