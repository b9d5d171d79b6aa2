function [W,N] = UniformPoint(N,M,method)
%UNIFORMPOINT  About N uniformly spread points for M objectives.
%   [W,N] = UniformPoint(N,M) takes Das and Dennis's approach ('NBI'):
%   every row of M non-negative integers summing to H, divided by H, for
%   the largest H with nchoosek(H+M-1,M-1) <= N. UniformPoint(N,M,'grid')
%   is a grid over [0,1]^M with ceil(N^(1/M)) values a side. N = size(W,1).
    if nargin < 3
        method = 'NBI';
    end
    switch method
        case 'NBI'
            H = 1;
            while nchoosek(H+M,M-1) <= N
                H = H + 1;
            end
            % the M-1 bars among H+M-1 places split H into M parts
            bars = nchoosek(1:H+M-1,M-1);
            K = size(bars,1);
            W = (diff([zeros(K,1),bars,repmat(H+M,K,1)],1,2) - 1) / H;
        case 'grid'
            values = linspace(0,1,ceil(N^(1/M)))';
            W = zeros(1,0);
            for m = 1:M
                W = [repmat(W,numel(values),1),kron(values,ones(size(W,1),1))];
            end
        otherwise
            error('UniformPoint: unknown method %s', method);
    end
    N = size(W,1);
end
