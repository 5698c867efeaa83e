/*
 * Gson-mapped record of one subscription option read from a REST reply, with its price, VAT,
 * validity window and visibility data. Each JSON key is bound to a field through @SerializedName,
 * so a field can be renamed freely, but editing an annotation string breaks the mapping. Keys
 * absent from the JSON leave fields at their Java defaults: null for boxed and object fields,
 * false or 0 for primitives, and -1 for idOption. Accessors only read and write fields, except
 * getExternalId, which copies, and getImageType, which ignores them.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubscriptionsDto
{

	/**
	 * Primitive, so a reply without the adult key reads as false rather than null.
	 */
	@SerializedName( "adult" )
	private boolean adult;

	@SerializedName( "downloadContent" )
	private Boolean downloadContent;

	@SerializedName( "externalId" )
	private List<ExternalId> externalId;

	/**
	 * Declared as a list of Object, so Gson fills it with generic values: strings, booleans,
	 * doubles for numbers, or maps for nested objects.
	 */
	@SerializedName( "isFta" )
	private List<Object> isFta;

	@SerializedName( "visible" )
	private Boolean isVisible;

	@SerializedName( "name" )
	private String name;

	@SerializedName( "objectIds" )
	private ObjectId objectIds;

	@SerializedName( "priceDetail" )
	private PriceDetail priceDetail;

	@SerializedName( "priceType" )
	private String priceType;

	@SerializedName( "priceWithVat" )
	private String priceWithVat;

	/**
	 * Boxed, so it stays null when the key is missing; getPriceWithoutVat unboxes it to float, so
	 * that getter may only be called once a value is present, or it throws NullPointerException.
	 */
	@SerializedName( "priceWithoutVat" )
	private Float priceWithoutVat;

	@SerializedName( "record_retention" )
	private Object recordRetention;

	@SerializedName( "synopsis" )
	private String synopsis;

	/**
	 * Starts at -1, and that value stays when the JSON carries no idOption key; getIdOption and
	 * setIdOption convert between this Integer and int.
	 */
	@PrimaryKey
	@SerializedName( "idOption" )
	private Integer idOption = -1;

	@SerializedName( "type" )
	private String type;

	@SerializedName( "validFrom" )
	private Integer validFrom;

	@SerializedName( "validTo" )
	private Integer validTo;

	/**
	 * Primitive, so a missing vatAmount reads as 0, while the neighbouring vatRate stays null in
	 * the same case.
	 */
	@SerializedName( "vatAmount" )
	private int vatAmount;

	@SerializedName( "vatRate" )
	private String vatRate;

	public Boolean getDownloadContent()
	{
		return downloadContent;
	}

	/**
	 * Builds a new ArrayList on every call, so callers can change the result without touching the
	 * stored list. A missing externalId yields an empty list rather than null; a stored list of
	 * two ids gives a fresh two-element list.
	 */
	public List<ExternalId> getExternalId()
	{
		List<ExternalId> exIdList = new ArrayList<>();
		if( externalId != null )
		{
			exIdList.addAll( externalId );
		}
		return exIdList;
	}

	public int getIdOption()
	{
		return idOption;
	}

	/**
	 * Returns the fixed value 110 whatever the option's fields hold.
	 */
	public int getImageType()
	{
		return 110;
	}

	public List<Object> getIsFta()
	{
		return isFta;
	}

	public Boolean getIsVisible()
	{
		return isVisible;
	}

	public String getName()
	{
		return name;
	}

	public ObjectId getObjectIds()
	{
		return objectIds;
	}

	public PriceDetail getPriceDetail()
	{
		return priceDetail;
	}

	public String getPriceType()
	{
		return priceType;
	}

	public String getPriceWithVat()
	{
		return priceWithVat;
	}

	public float getPriceWithoutVat()
	{
		return priceWithoutVat;
	}

	public Object getRecordRetention()
	{
		return recordRetention;
	}

	public String getSynopsis()
	{
		return synopsis;
	}

	public String getType()
	{
		return type;
	}

	public Integer getValidFrom()
	{
		return validFrom;
	}

	public Integer getValidTo()
	{
		return validTo;
	}

	public int getVatAmount()
	{
		return vatAmount;
	}

	public String getVatRate()
	{
		return vatRate;
	}

	public boolean isAdult()
	{
		return adult;
	}

	public void setAdult( boolean adult )
	{
		this.adult = adult;
	}


	public void setIdOption( int idOption )
	{
		this.idOption = idOption;
	}

	/**
	 * Accepts only a RealmList, while the field and getter use the plain List type.
	 */
	public void setIsFta( RealmList<Object> isFta )
	{
		this.isFta = isFta;
	}

	public void setIsVisible( Boolean isVisible )
	{
		this.isVisible = isVisible;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setObjectIds( ObjectId objectIds )
	{
		this.objectIds = objectIds;
	}

	public void setPriceType( String priceType )
	{
		this.priceType = priceType;
	}

	public void setPriceWithVat( String priceWithVat )
	{
		this.priceWithVat = priceWithVat;
	}

	public void setPriceWithoutVat( float priceWithoutVat )
	{
		this.priceWithoutVat = priceWithoutVat;
	}

	public void setRecordRetention( Object recordRetention )
	{
		this.recordRetention = recordRetention;
	}

	public void setSynopsis( String synopsis )
	{
		this.synopsis = synopsis;
	}

	public void setType( String type )
	{
		this.type = type;
	}

	public void setValidFrom( Integer validFrom )
	{
		this.validFrom = validFrom;
	}

	public void setValidTo( Integer validTo )
	{
		this.validTo = validTo;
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
	 * Leaves out downloadContent, externalId and priceDetail, and wraps every value in single
	 * quotes, so a null prints as 'null'.
	 */
	@Override
	public String toString()
	{
		return
				"Subscription{" +
						"priceWithVat = '" + priceWithVat + '\'' +
						",vatRate = '" + vatRate + '\'' +
						",priceType = '" + priceType + '\'' +
						",idOption = '" + idOption + '\'' +
						",synopsis = '" + synopsis + '\'' +
						",validFrom = '" + validFrom + '\'' +
						",type = '" + type + '\'' +
						",vatAmount = '" + vatAmount + '\'' +
						",objectIds = '" + objectIds + '\'' +
						",isFta = '" + isFta + '\'' +
						",name = '" + name + '\'' +
						",adult = '" + adult + '\'' +
						",record_retention = '" + recordRetention + '\'' +
						",priceWithoutVat = '" + priceWithoutVat + '\'' +
						",validTo = '" + validTo + '\'' +
						",isVisible = '" + isVisible + '\'' +
						"}";
	}
}
