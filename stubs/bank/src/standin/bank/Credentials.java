package standin.bank;

import com.ixnolin.dto.BaseDto;

import org.json.JSONObject;

/** Changing the password, user name, second password and a card's PIN. */
final class Credentials {
	private Credentials() {
	}

	/** cp old new: the sign-in password. */
	static Out password(Call call) throws Exception {
		return change(call, call.user, "password", "invalidPassword");
	}

	/** CHANGESECONDPASSWORD old new: the second password. */
	static Out secondPassword(Call call) throws Exception {
		return change(call, call.user, "secondPassword", "invalidSecondPassword");
	}

	/** CHANGEUSERNAME old new: the user name, when the new one is free. */
	static Out username(Call call) throws Exception {
		if (call.arg(1) != null && call.bank.user(call.arg(1)) != null) {
			return Out.error("usernameExists");
		}
		return change(call, call.user, "username", "invalidUsername");
	}

	/** cc pin pan cvv2 expiry newPin: a card's PIN. */
	static Out pin(Call call) throws Exception {
		JSONObject card = Bank.find(Bank.list(call.user, "cards"), "number", call.arg(1));
		String refusal = Bank.checkCard(card, call.arg(0), call.arg(2), call.arg(3));
		if (refusal != null || call.arg(4) == null) {
			return Out.error(refusal != null ? refusal : "invalidPin");
		}
		card.put("pin", call.arg(4));
		return new Out(BaseDto.class);
	}

	/** Sets a field to the second argument when the first one is its value. */
	private static Out change(Call call, JSONObject owner, String key, String refusal) throws Exception {
		if (!owner.has(key) || !owner.getString(key).equals(call.arg(0)) || call.arg(1) == null) {
			return Out.error(refusal);
		}
		owner.put(key, call.arg(1));
		return new Out(BaseDto.class);
	}
}
