// Stand-in for the Tencent Open SDK's obfuscated IUiListener: a(Object) complete, a(d) error, a() cancel.
package com.tencent.tauth;

public interface b {

	void a(Object response);

	void a(d error);

	void a();
}
