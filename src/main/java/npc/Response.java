/*
 * Outcome of a call: a success flag, a result object and error text.
 */
package npc;

public class Response {
    public boolean isSucc = false;
    public Object Result = null;
    public String ErrorMsg = "";
}
