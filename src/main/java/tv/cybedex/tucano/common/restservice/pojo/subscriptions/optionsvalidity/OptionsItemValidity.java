/*
 * Gson-mapped validity entry for one option of a product, delivered inside the optionsvalidity
 * Result list. Every field is a primitive int, so any key missing from the JSON reads as 0 and no
 * getter can return null. Permission flags, dates, ids and the price are all plain integers that
 * callers must interpret themselves. The accessors only read and write fields.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity;

import com.google.gson.annotations.SerializedName;

public class OptionsItemValidity
{
	/**
	 * The allow fields are ints, not booleans, so callers compare numeric values, and Gson refuses
	 * to parse a JSON true or false into them.
	 */
	@SerializedName( "allowCancel" )
	private int allowCancel;

	@SerializedName( "allowPay" )
	private int allowPay;

	@SerializedName( "allowRenewal" )
	private int allowRenewal;

	/**
	 * Dates are held as int, so a missing key and a zero date look the same, and Gson rejects any
	 * value outside the int range instead of truncating it.
	 */
	@SerializedName( "cancelDate" )
	private int cancelDate;

	@SerializedName( "contractEndDate" )
	private int contractEndDate;

	@SerializedName( "displayUntil" )
	private int displayUntil;

	/**
	 * The annotation string has to match the reply's key letter for letter, since Gson matches
	 * keys literally; the getter and setter keep the same spelling.
	 */
	@SerializedName( "engagmentDate" )
	private int engagmentDate;

	@SerializedName( "optionId" )
	private int optionId;

	@SerializedName( "radiationEndDate" )
	private int radiationEndDate;

	@SerializedName( "saleOptionId" )
	private int saleOptionId;

	@SerializedName( "statusId" )
	private int statusId;

	@SerializedName( "totalPrice" )
	private int totalPrice;

	@SerializedName( "validFrom" )
	private int validFrom;

	@SerializedName( "validTo" )
	private int validTo;

	public int getAllowCancel()
	{
		return allowCancel;
	}

	public int getAllowPay()
	{
		return allowPay;
	}

	public int getAllowRenewal()
	{
		return allowRenewal;
	}

	public int getCancelDate()
	{
		return cancelDate;
	}

	public int getContractEndDate()
	{
		return contractEndDate;
	}

	public int getDisplayUntil()
	{
		return displayUntil;
	}

	public int getEngagmentDate()
	{
		return engagmentDate;
	}

	public int getOptionId()
	{
		return optionId;
	}

	public int getRadiationEndDate()
	{
		return radiationEndDate;
	}

	public int getSaleOptionId()
	{
		return saleOptionId;
	}

	public int getStatusId()
	{
		return statusId;
	}

	public int getTotalPrice()
	{
		return totalPrice;
	}

	public int getValidFrom()
	{
		return validFrom;
	}

	public int getValidTo()
	{
		return validTo;
	}

	public void setAllowCancel( int allowCancel )
	{
		this.allowCancel = allowCancel;
	}

	public void setAllowPay( int allowPay )
	{
		this.allowPay = allowPay;
	}

	public void setAllowRenewal( int allowRenewal )
	{
		this.allowRenewal = allowRenewal;
	}

	public void setCancelDate( int cancelDate )
	{
		this.cancelDate = cancelDate;
	}

	public void setContractEndDate( int contractEndDate )
	{
		this.contractEndDate = contractEndDate;
	}

	public void setDisplayUntil( int displayUntil )
	{
		this.displayUntil = displayUntil;
	}

	public void setEngagmentDate( int engagmentDate )
	{
		this.engagmentDate = engagmentDate;
	}

	public void setOptionId( int optionId )
	{
		this.optionId = optionId;
	}

	public void setRadiationEndDate( int radiationEndDate )
	{
		this.radiationEndDate = radiationEndDate;
	}

	public void setSaleOptionId( int saleOptionId )
	{
		this.saleOptionId = saleOptionId;
	}

	public void setStatusId( int statusId )
	{
		this.statusId = statusId;
	}

	public void setTotalPrice( int totalPrice )
	{
		this.totalPrice = totalPrice;
	}

	public void setValidFrom( int validFrom )
	{
		this.validFrom = validFrom;
	}

	public void setValidTo( int validTo )
	{
		this.validTo = validTo;
	}

	/**
	 * Labels its output OptionsItem rather than the class name, so searches through logged output
	 * must look for that prefix.
	 */
	@Override
	public String toString()
	{
		return
				"OptionsItem{" +
						"saleOptionId = '" + saleOptionId + '\'' +
						",cancelDate = '" + cancelDate + '\'' +
						",engagmentDate = '" + engagmentDate + '\'' +
						",totalPrice = '" + totalPrice + '\'' +
						",contractEndDate = '" + contractEndDate + '\'' +
						",allowCancel = '" + allowCancel + '\'' +
						",validFrom = '" + validFrom + '\'' +
						",displayUntil = '" + displayUntil + '\'' +
						",allowPay = '" + allowPay + '\'' +
						",radiationEndDate = '" + radiationEndDate + '\'' +
						",statusId = '" + statusId + '\'' +
						",optionId = '" + optionId + '\'' +
						",allowRenewal = '" + allowRenewal + '\'' +
						",validTo = '" + validTo + '\'' +
						"}";
	}
}
