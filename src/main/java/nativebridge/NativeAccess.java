/*
 * Static wrappers that pass their arguments straight to methods of class N and return whatever N
 * returns. No method here checks, converts, copies or reorders anything. The Java parameter names
 * therefore prove nothing about what the values mean, and behaviour, threading and failure modes
 * all rest with N. DEBUG and ASSERTIONS are compile-time constants set to false, and nothing in
 * this class reads them. The class is abstract and has only static members, so it is used through
 * the class name rather than through instances.
 */
package nativebridge;

import J.N;

public abstract class NativeAccess {
	public static final boolean DEBUG = false;
	public static final boolean ASSERTIONS = false;

	public static void freeMemory (long id)
	{
		N.MMW1G0N1(id);
	}

	public static void putBooleanAt (long id, Object iface, int offset, boolean value) {
		N.MpWH3VIr(id, iface, offset, value);
	}

	public static void putObject (long id, Object value)
	{
		N.MFpRjSMv(id, value);
	}

	public static long allocateMemory (long id)
	{
		return N.M135Cu0D(id);
	}

	/**
	 * Fourteen arguments are passed to N in declared order, and the long result is returned
	 * without change.
	 */
	public static long openChannel (String whatsappMobileVoip, String mms, boolean whatsapp7, String api, boolean whatsappVoip, boolean voip, boolean oAuth, int ak, long av, String cs, long as, boolean tru, boolean asn_1, int jsonObject) {
		return N.MB3ntV7V(whatsappMobileVoip, mms, whatsapp7, api, whatsappVoip, voip, oAuth, ak, av, cs, as, tru, asn_1, jsonObject);
	}

	public static void setObjectVolatile (long id, Object value)
	{
		N.M6Dz0nZ5(id, value);
	}

	public static int alignmentOf (int length)
	{
		return N.MnO2u2DQ(length);
	}

	public static boolean checkStringPair (long id, Object iface, String cls, String bridges) {
		return N.MvHusd1J(id, iface, cls, bridges);
	}

	/**
	 * Twelve arguments are forwarded in the same order, and N's long is returned as it is.
	 */
	public static long getLongAt (Object cls, long offset, String id, int iface, boolean action, boolean cls1, boolean startRB, boolean nav, int finish, boolean length, int to, int from) {
		return N.MuOIsMvf(cls, offset, id, iface, action, cls1, startRB, nav, finish, length, to, from);
	}

	public static void putBooleanVolatile (long id, Object iface, boolean value) {
		N.M4znfYdB(id, iface, value);
	}

	public static void putIntVolatile (long offset, Object value)
	{
		N.Mhp54Oqs(offset, value);
	}

	public static void putReferenceTo (long id, Object iface, Object value) {
		N.MgIIMpT9(id, iface, value);
	}

	/**
	 * The boolean comes from N unchanged; no comparison or swap takes place on the Java side.
	 */
	public static boolean compareAndSwapInt (long id, Object iface, Object key, int expectValueCondition, int actualValueCondition)
	{
		return N.MfCxA8r3(id, iface, key, expectValueCondition, actualValueCondition);
	}

	public static boolean compareAndSwapString (long id, Object iface, String value)
	{
		return N.M51RPBJe(id, iface, value);
	}

	public static void putLongVolatile (long id, Object value)
	{
		N.MabZ5m6r(id, value);
	}

	/**
	 * writeString, writeLong, writeInt and writeBytes share one parameter list and differ only in
	 * which N method receives the arguments.
	 */
	public static void writeString (String length, long mScreenWidth, int mScreenHeight, long offsetX) {
		N.MrWG2uUW(length, mScreenWidth, mScreenHeight, offsetX);
	}

	public static void writeLong (String length, long mScreenWidth, int mScreenHeight, long offsetX) {
		N.MmyrhqXB(length, mScreenWidth, mScreenHeight, offsetX);
	}

	public static void writeInt (String length, long mScreenWidth, int mScreenHeight, long offsetX) {
		N.M7UXCmoq(length, mScreenWidth, mScreenHeight, offsetX);
	}

	public static void writeBytes (String length, long mScreenWidth, int mScreenHeight, long offsetX) {
		N.MRlw2LEn(length, mScreenWidth, mScreenHeight, offsetX);
	}

	public static void reportThrowable (boolean errorReport, Throwable value) {
		N.MLlibBXh(errorReport, value);
	}

	public static void copyMemory (long src, long invokeThis)
	{
		N.MJcct7gJ(src, invokeThis);
	}

	public static void setMemory (long id)
	{
		N.MYwg$x8E(id);
	}

	public static void park ()
	{
		N.MCImhGql();
	}

	/**
	 * The value comes straight from N, with no conversion or caching in Java.
	 */
	public static long nanoTime ()
	{
		return N.MklbOJun();
	}

	public static void logPair (String cid, String jid)
	{
		N.Mw73xTww(cid, jid);
	}

	public static void putNamed (long id, Object iface, int offset, String cls) {
		N.M0s8NeYn(id, iface, offset, cls);
	}

	public static void putLongAt (long offset, long value)
	{
		N.MJRUHS0T(offset, value);
	}

	public static void putIntAt (long id, Object iface, int offset, long value) {
		N.MbPIImnU(id, iface, offset, value);
	}

	public static void putBooleanIn (long id, Object iface, int offset) {
		N.Mt26m31j(id, iface, offset);
	}

	public static void putArrayItem (long id, Object iface, long offset, int length) {
		N.MBT1i5cd(id, iface, offset, length);
	}

	public static void putObjectAt (long id, Object iface, long offset) {
		N.MDpuHJTB(id, iface, offset);
	}

	public static void putFieldOffset (long id, Object iface, long offset) {
		N.MiJIMrTb(id, iface, offset);
	}

	/**
	 * The array is passed by reference, so any change N makes to it is visible to the caller
	 * afterwards.
	 */
	public static void putLongArray (long id, Object iface, long[] bytes) {
		N.MpF$179U(id, iface, bytes);
	}

	public static void unpark (long offset, Object value)
	{
		N.MCIk73GZ(offset, value);
	}

	/**
	 * All six arguments are forwarded, and the String array is passed by reference without
	 * copying.
	 */
	public static void invokeMethod (long id, Object key, String source, int classLoader, String name, String[] content) {
		N.MyoFZt$2(id, key, source, classLoader, name, content);
	}

	public static void flushCache ()
	{
		N.MGVAvp19();
	}

	public static void putBooleanVolatileAt (long id, Object iface, boolean value) {
		N.MS2l1kNx(id, iface, value);
	}

	/**
	 * All three arrays are passed by reference, so anything N writes into them reaches the caller.
	 * The boolean result is returned unchanged.
	 */
	public static boolean fillArrays (long id, Object iface, Object[] name, int[] objectType, int[] value, boolean parts) {
		return N.MwJCBTMQ(id, iface, name, objectType, value, parts);
	}

	public static void releaseAll ()
	{
		N.MROCxiBo();
	}

	/**
	 * Returns N's String as it is, null included.
	 */
	public static String getPlatformName ()
	{
		return N.M6xubM8G();
	}

	public static long getLongOffset (Object iface, long offset, long length)
	{
		return N.MA4X1aZa(iface, offset, length);
	}
}
