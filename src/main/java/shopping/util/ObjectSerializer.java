/*
 * Turns an object into a Base64 string through Java serialization and back again, with each
 * direction returning null instead of throwing when the streams fail.
 */
package shopping.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**序列化工具类
 */
public class ObjectSerializer {

    public static String serialize(Object object){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        ObjectOutputStream oos=null;
        String encoded;
        try {
            oos=new ObjectOutputStream(baos);
            // A non-Serializable object throws NotSerializableException, which is an IOException,
            // so serialize then returns null.
            oos.writeObject(object);
            encoded=new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            encoded=null;
            e.printStackTrace();
        }
        return encoded;
    }

    public static Object deserialize(String json){
        // DEFAULT is used on both sides, so the line breaks that encoding inserts are accepted
        // when decoding.
        byte[] json2byte=Base64.decode(json, Base64.DEFAULT);
        ByteArrayInputStream bais=new ByteArrayInputStream(json2byte);
        ObjectInputStream ois=null;
        Object object=null;
        try {
            ois=new ObjectInputStream(bais);
            object=ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }
}
