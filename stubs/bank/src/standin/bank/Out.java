package standin.bank;

import com.ixnolin.dto.SerialClassRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Writes one answer in the app's wire format: byte 1, the DTO's serial id, then
 * its record: the base fields (success, errorMessage) and the fields in the order its readFrom reads them.
 */
final class Out {
	/** Writes one element of a list as the fields of a nested record. */
	interface Item {
		void write(Out out, JSONObject item) throws Exception;
	}

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private final DataOutputStream data = new DataOutputStream(buffer);

	/** A successful answer of the given DTO class. */
	Out(Class dto) throws IOException {
		this(dto, true, null);
	}

	private Out(Class dto, boolean success, String errorMessage) throws IOException {
		data.writeByte(1);
		data.writeShort(serialId(dto));
		data.writeBoolean(success);
		str(errorMessage);
	}

	/** A refusal: the plain GeneralDto with success=false and the error key. */
	static Out error(String key) throws IOException {
		return new Out(Bank.GENERAL_DTO, false, key);
	}

	static short serialId(Class dto) {
		for (int i = 0; i < SerialClassRegistry.serialCount; i++) {
			if (SerialClassRegistry.serialClasses[i] == dto) {
				return SerialClassRegistry.serialIds[i];
			}
		}
		throw new IllegalStateException("no serial id for " + dto.getName());
	}

	Out str(Object value) throws IOException {
		if (value == null || value == JSONObject.NULL) {
			data.writeByte(0);
		} else {
			data.writeByte(1);
			data.writeUTF(String.valueOf(value));
		}
		return this;
	}

	/** A number that the DTO keeps as BigDecimal/Number: its decimal text. */
	Out num(Object value) throws IOException {
		return str(value == null || value == JSONObject.NULL || "".equals(value) ? null : new BigDecimal(String.valueOf(value)).toPlainString());
	}

	/** A date as epoch millis, 0 for none; takes a seed date text or millis. */
	Out date(Object value) throws IOException {
		data.writeLong(Bank.millis(value));
		return this;
	}

	Out bool(boolean value) throws IOException {
		data.writeBoolean(value);
		return this;
	}

	Out integer(int value) throws IOException {
		data.writeInt(value);
		return this;
	}

	Out dbl(double value) throws IOException {
		data.writeDouble(value);
		return this;
	}

	/** A nested record: its marker and base fields, its own fields follow. */
	Out open() throws IOException {
		return open(true);
	}

	/** A nested record whose base success flag is the given one. */
	Out open(boolean success) throws IOException {
		data.writeByte(1);
		data.writeBoolean(success);
		return str(null);
	}

	/** An array: the count, then one nested record per item written by the given writer; an item's "success" is its flag. */
	Out list(JSONArray items, Item writer) throws Exception {
		int count = items == null ? 0 : items.length();
		data.writeInt(count);
		for (int i = 0; i < count; i++) {
			writer.write(open(items.getJSONObject(i).optBoolean("success", true)), items.getJSONObject(i));
		}
		return this;
	}

	byte[] bytes() {
		return buffer.toByteArray();
	}
}
