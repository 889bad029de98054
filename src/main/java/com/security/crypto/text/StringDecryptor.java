/*
 * Holds one fixed string and turns it into text with a key the caller supplies, through
 * CryptoUtils.decrypt. The constructor Base64-encodes the stored bytes, and both methods read that
 * encoded form.
 */
package com.security.crypto.text;

import com.security.crypto.support.codec.Base64Codec;
import com.security.crypto.support.codec.CryptoUtils;
import com.security.crypto.support.codec.StringUtils;

public class StringDecryptor {

	private String cipherText = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

	public StringDecryptor() {
		
		cipherText = Base64Codec.encodeToString(cipherText.getBytes(), 0);
	}
	
	public String decrypt(String key) {
		
		// Returns the CryptoUtils result as is, without the Base64 decode that decryptToText adds.
		return CryptoUtils.decrypt(cipherText, key);
	}
	
	public String decryptToText(String key) {
		
		String plainText = CryptoUtils.decrypt(cipherText, key);
		// An empty decrypt result and a result that fails Base64 decoding both return null.
		if (!StringUtils.isEmpty(plainText)) {
			try {
	    	    return  new String(Base64Codec.decode(plainText, 0));
	    	} catch (IllegalArgumentException e) {
	    		return null;
	    	} 
		}
		
		return null;
		
	}
}
