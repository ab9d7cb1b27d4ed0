package com.zalrevex.lib.thirdparty
