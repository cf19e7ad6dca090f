// Stand-in for the pull-to-refresh library's obfuscated refresh listener: a(j) pull-down refresh, b(j) pull-up / scroll load of more data.
package com.lee.pullrefresh.ui;

public interface r {

	void a(j refreshView);

	void b(j refreshView);
}
