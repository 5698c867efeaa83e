/*
 * Carries the values for an account update in public mutable fields; every string starts empty
 * instead of null, birthDate starts null and allowNews starts false.
 */
package tv.cybedex.tucano.common.model.user;

import java.util.Date;

public class UpdateUserAccountData {

    public String title =  "";
    public String email =  "";
    public String firstName =  "";
    public String lastName =  "";
    public String firstLineAddress =  "";
    public String secondLineAddress =  "";
    public String thirdLineAddress =  "";
    public String city =  "";
    public String zipCode =  "";
    public String country =  "";
    public String number =  "";
    public String state =  "";
    public Date birthDate = null;
    public String phone =  "";
    public String language =  "";
    public boolean allowNews = false;

}
