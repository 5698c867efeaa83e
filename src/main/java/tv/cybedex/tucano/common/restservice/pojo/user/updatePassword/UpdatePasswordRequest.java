/*
 * Request that changes a password. The constructor fixes the email, the old password, and the new
 * password with its confirmation; getBodyMap then adds all four to the base body.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.updatePassword;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class UpdatePasswordRequest extends BaseRequest {

	private final String email;
	private final String oldPassword;
	private final String newPassword;
	private final String newPasswordConfirm;

	public UpdatePasswordRequest(String email, String oldPassword, String newPassword, String newPasswordConfirm) {
		this.email = email;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.newPasswordConfirm = newPasswordConfirm;
	}

	@Override
	public Map<String, String> getBodyMap() {
		// Starts from the base body so its entries are kept; the four keys below are added on top
		// and replace any base entries with the same name.
		final Map<String, String> map = super.getBodyMap();
		map.put("email", this.email);
		map.put("oldPassword", this.oldPassword);
		// The new password is sent under the key password, not newPassword.
		map.put("password", this.newPassword);
		map.put("passwordConfirm", this.newPasswordConfirm);
		return map;
	}	
	
}
