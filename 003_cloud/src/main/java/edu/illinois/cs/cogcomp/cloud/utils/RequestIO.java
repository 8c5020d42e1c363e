/*
 * Converts Thrift records and curator requests to and from JSON with Gson; each method builds its
 * own default Gson, so calls share no state.
 */
package edu.illinois.cs.cogcomp.cloud.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import edu.illinois.cs.cogcomp.cloud.request.CuratorRequest;
import edu.illinois.cs.cogcomp.thrift.curator.Record;

import org.apache.thrift.TBase;

public  class RequestIO {


    public static Record deserializeRecordFromJson(String js)
    {
        Gson gs = new GsonBuilder().create();

        return gs.fromJson(js,Record.class);
    }
    public static String serializeRecord(TBase dr) {
        Gson gs = new GsonBuilder().create();

        // Passing the runtime class makes Gson write the fields of the concrete Thrift type, not
        // only those of the declared TBase.
        String jsonString = gs.toJson(dr,dr.getClass());
        return jsonString;
    }


    public static String serializeRequest(CuratorRequest req)
    {
        Gson gs = new GsonBuilder().create();

        String jsonString = gs.toJson(req,req.getClass());
        return jsonString;
    }


    /**
     * Reverses serializeRequest; the JSON keys must match CuratorRequest's field names.
     */
    public static CuratorRequest deserializeRequest(String jst)
    {
        Gson gs = new GsonBuilder().create();

        return gs.fromJson(jst,CuratorRequest.class);
    }
}
