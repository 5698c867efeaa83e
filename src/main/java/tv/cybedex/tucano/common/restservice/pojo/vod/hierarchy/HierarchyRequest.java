/*
 * Builds the request body for a hierarchy query. It takes the base body from BaseRequest and adds
 * root, recursive, limit and offset entries, each written as a string only when it is set.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class HierarchyRequest extends BaseRequest{

    private long root;

    private Boolean recursive;

    private Integer limit;

    private Integer offset;

    public HierarchyRequest(String userToken){
        super(userToken);
        root = -1;
    }

    public HierarchyRequest(String userToken, long root, Boolean recursive, Integer limit, Integer offset){
        super(userToken);
        this.root = root;
        this.recursive = recursive;
        this.limit = limit;
        this.offset = offset;
    }


    @Override
    public Map<String, String> getBodyMap(){
        Map<String, String> json = super.getBodyMap();
        // -1 means no root and is what the one-argument constructor sets. In that case root is
        // left out of the body, so a real root id of -1 can never be sent. For example, root 42 is
        // sent as "42".
        if(root != -1)
            json.put("root", String.valueOf(root));
        if(recursive != null)
            json.put("recursive", String.valueOf(recursive));
        if(limit != null)
            json.put("limit", String.valueOf(limit));
        if(offset != null)
            json.put("offset", String.valueOf(offset));
        return json;
    }

}
