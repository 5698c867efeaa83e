/*
 * Builds the form body for a content listing call: an id that is always sent, plus optional
 * paging, recursion, adult-content and morality filters. Each optional value is a boxed type, so
 * null means it is left out of the body. The three constructors and the setters only store fields;
 * getBodyMap turns whatever is set into string entries on top of the base request's map.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.listcontent;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ListContentRequest extends BaseRequest {

	/**
	 * Primitive, so it has no unset state and is written to the body on every call.
	 */
	private long id;

	/*
	 the number of entries to return per page
	 */
	private Integer limit;

	/*
	the pagination offset
	 */
	private Integer offset;

	private Boolean recursive;

	private Boolean removeAdultContent;

	private Integer minimumMoralityLevel;

	private Integer maximumMoralityLevel;

	public ListContentRequest(String authToken, long id) {
		super(authToken);
		this.id = id;
	}

	/**
	 * Sets paging only, so recursion and the filters stay null and are not sent. The arguments
	 * come as offset then limit, while the long constructor takes limit before offset.
	 */
	public ListContentRequest(String authToken, long id, int offset, int limit) {
		super(authToken);
		this.id = id;
		this.limit = limit;
		this.offset = offset;
	}

	public ListContentRequest(String authToken, long id, Boolean recursive, Integer limit, Integer offset, Boolean removeAdultContent, Integer minimumMoralityLevel, Integer maximumMoralityLevel) {
		super(authToken);
		this.id = id;
		this.recursive = recursive;
		this.limit = limit;
		this.offset = offset;
		this.removeAdultContent = removeAdultContent;
		this.minimumMoralityLevel = minimumMoralityLevel;
		this.maximumMoralityLevel = maximumMoralityLevel;
	}

	@Override
	public Map<String, String> getBodyMap() {
		// Starts from the base map so its entries are kept. For example, id 7 with limit 20 and
		// nothing else set gives id=7 and limit=20 plus the base entries.
		Map<String, String> map = super.getBodyMap();
		map.put("id", String.valueOf(id));

		if (recursive != null)
			map.put("recursive", String.valueOf(recursive));

		if (limit != null)
			map.put("limit", String.valueOf(limit));

		if (offset != null)
			map.put("offset", String.valueOf(offset));

		if (removeAdultContent != null)
			map.put("removeAdultContent", String.valueOf(removeAdultContent));

		if (minimumMoralityLevel != null)
			map.put("minimumMoralityLevel", String.valueOf(minimumMoralityLevel));

		if (maximumMoralityLevel != null)
			map.put("maximumMoralityLevel", String.valueOf(maximumMoralityLevel));

		return map;
	}

	public long getId() {
		return id;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getMaximumMoralityLevel() {
		return maximumMoralityLevel;
	}

	public Integer getMinimumMoralityLevel() {
		return minimumMoralityLevel;
	}

	public Integer getOffset() {
		return offset;
	}

	public Boolean getRecursive() {
		return recursive;
	}

	public Boolean getRemoveAdultContent() {
		return removeAdultContent;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public void setMaximumMoralityLevel(Integer maximumMoralityLevel) {
		this.maximumMoralityLevel = maximumMoralityLevel;
	}

	public void setMinimumMoralityLevel(Integer minimumMoralityLevel) {
		this.minimumMoralityLevel = minimumMoralityLevel;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public void setRecursive(Boolean recursive) {
		this.recursive = recursive;
	}

	public void setRemoveAdultContent(Boolean removeAdultContent) {
		this.removeAdultContent = removeAdultContent;
	}
}
