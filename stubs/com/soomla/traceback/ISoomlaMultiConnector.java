// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ISoomlaMultiConnector (not served).
package com.soomla.traceback;

public interface ISoomlaMultiConnector extends IConnector {
    void addConnector(SoomlaConnector connector);
}
