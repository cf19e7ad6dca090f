// Part of the backend stand-in (see Backend.java): what the net-phone screens ask of the service besides
// the call service itself (call.php, in AccountEndpoints): whether a phone number is a member's, from the
// "users" table (UserInfo_Tel).
package backend;

class CallsEndpoints {

	static void register(final Backend b) {
		b.on("IsHavingUserByTel", r -> Backend.exact(r, b.find("users", "UserInfo_Tel", r.arg(0)) != null));
	}
}
